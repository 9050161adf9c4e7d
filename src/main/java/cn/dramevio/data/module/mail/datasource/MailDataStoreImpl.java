/*
 * Serves mail data straight from the network by forwarding each call unchanged to its own
 * MailApiImpl. Results, errors and the thread a request runs on all come from that API.
 */
package cn.dramevio.data.module.mail.datasource;

import android.content.Context;

import cn.dramevio.data.module.mail.net.MailApi;
import cn.dramevio.data.module.mail.net.MailApiImpl;
import cn.dramevio.domain.repository.DataConfig;

import java.util.Date;

import org.json.JSONObject;

import rx.Observable;

public class MailDataStoreImpl implements MailDataStore {

    private final MailApi api;

    public MailDataStoreImpl(Context context, DataConfig config) {
        // The API is built here rather than injected. A null context therefore fails at
        // construction with an IllegalArgumentException.
        this.api = new MailApiImpl(context, config);
    }

    @Override
    public Observable<JSONObject> getMail(String userId, String mail_id) {
        return api.getMail(userId, mail_id);
    }

    @Override
    public Observable<JSONObject> getMailList(String userId, String mail_type, Date last_email_date, int page_size, int page_no, String keyword) {
        return api.getMailList(userId, mail_type, last_email_date, page_size, page_no, keyword);
    }

}
