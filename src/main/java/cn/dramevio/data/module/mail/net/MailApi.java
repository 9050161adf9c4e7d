/*
 * Declares the two mail network calls and their relative paths. MailApiImpl sends both as GET and
 * unwraps each reply's data member.
 */
package cn.dramevio.data.module.mail.net;

import java.util.Date;

import org.json.JSONObject;

import rx.Observable;

public interface MailApi {

    //获取邮件详情
    String API_URL_USER_MAIL = "v1/MailRead/info";

    //获取邮件列表
    String API_URL_USER_MAIL_LIST = "v1/MailRead/AdvanceSearch";

    Observable<JSONObject> getMailList(String userId, String mail_type,Date last_email_date,int page_size,int page_no,String keyword);

    Observable<JSONObject> getMail(String userId,String mail_id);
}
