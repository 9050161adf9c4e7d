/*
 * Copies MailListPresenter's paging and search fields into a Bundle on save and back out on
 * restore, through an Icepick helper built from this class's qualified name; restore returns early
 * when the Bundle is null.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;

public class MailListPresenter$$Icepick<T extends MailListPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.presenter.MailListPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.page_no = H.getInt(state, "page_no");
    target.page_size = H.getInt(state, "page_size");
    target.totalItem = H.getInt(state, "totalItem");
    target.keyWord = H.getString(state, "keyWord");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass saves first here, while restore reads this class's own fields before it
    // delegates.
    super.save(target, state);
    H.putInt(state, "page_no", target.page_no);
    H.putInt(state, "page_size", target.page_size);
    H.putInt(state, "totalItem", target.totalItem);
    H.putString(state, "keyWord", target.keyWord);
  }
}
