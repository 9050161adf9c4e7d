/*
 * Declares mail list and mail detail lookups as rx Observables of JSONObject, with MailType
 * choosing the mailbox.
 */
package cn.dramevio.domain.module.mail.repository;

import java.util.Date;

import org.json.JSONObject;

import rx.Observable;

public interface MailRepository {

    Observable<JSONObject> getMailList(String uid, MailType type, Date endDate, int pageSize, int pageNo, String keyWord);

    Observable<JSONObject> getMailContext(String uid, String ref_id);

    /**
     * Two values only, inbox and outbox.
     */
    enum MailType {

        /**
         * 收件箱
         */
        RECEIVE,

        /**
         * 发件箱
         */
        SENDER
    }
}
