/*
 * Saves MailPresenter's user_id and mail_id into a Bundle and reads them back on restore, skipping
 * restore for a null Bundle; each method also delegates to the superclass injector.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;

public class MailPresenter$$Icepick<T extends MailPresenter> extends Injector
    .Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.presenter.MailPresenter$$Icepick.");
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
