/*
 * Implements MailRepository over a MailDataStoreImpl, which it builds from the injected Context
 * and DataConfig. It turns the mail type enum into the string code the store takes and forwards
 * the other arguments unchanged.
 */
package cn.dramevio.data.module.mail;

import android.content.Context;

import cn.dramevio.data.module.mail.datasource.MailDataStore;
import cn.dramevio.data.module.mail.datasource.MailDataStoreImpl;
import cn.dramevio.domain.module.mail.repository.MailRepository;
import cn.dramevio.domain.repository.DataConfig;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class MailDataRepository implements MailRepository {

  /**
   * Public and final, so callers can reach the store directly and skip the type mapping below.
   */
  public final MailDataStore mailDataStore;

  @Inject
  public MailDataRepository(Context context, DataConfig config){
    mailDataStore=new MailDataStoreImpl(context, config);
  }

  @Override
  public Observable<JSONObject> getMailList(String userId, MailRepository.MailType mailType, Date date,
      int pageSize, int pageNo, String keyword) {
    // Starts as "1", so RECEIVE, null and any other enum value all map to "1"; only SENDER yields
    // "2".
    String type="1";
    if(mailType==MailRepository.MailType.RECEIVE){
      type="1";
    }
    else if(mailType==MailRepository.MailType.SENDER){
      type="2";
    }
    return mailDataStore.getMailList(userId,type,date,pageSize,pageNo,keyword);
  }

  /**
   * Forwards to the store's getMail with the same user and mail ids.
   */
  @Override
  public Observable<JSONObject> getMailContext(String userId, String mailId) {
    return mailDataStore.getMail(userId,mailId);
  }

}
