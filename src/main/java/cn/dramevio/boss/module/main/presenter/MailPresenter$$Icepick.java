/*
 * Writes MailPresenter's user_id and mail_id into a Bundle on save and reads them back on restore,
 * through icepick's helper H and its prefixed keys. A null Bundle on restore is ignored.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import icepick.Injector;

public class MailPresenter$$Icepick<T extends cn.dramevio.boss.module.main.presenter.MailPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.presenter.MailPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.user_id = H.getString(state, "user_id");
    target.mail_id = H.getString(state, "mail_id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "user_id", target.user_id);
    H.putString(state, "mail_id", target.mail_id);
  }
}
