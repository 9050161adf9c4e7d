/*
 * Gives access to mail data: a paged, filtered list and a single mail, each as a JSON Observable.
 */
package cn.dramevio.data.module.mail.datasource;

import java.util.Date;

import org.json.JSONObject;

import rx.Observable;

public interface MailDataStore {
    Observable<JSONObject> getMailList(String userId, String mail_type, Date last_email_date, int page_size, int page_no, String keyword);

    Observable<JSONObject> getMail(String userId, String mail_id);
}
