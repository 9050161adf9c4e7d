/*
 * Saves the userId and keyWord fields of a MailListFragment into a Bundle and restores them from
 * it, through the helper H and its prefix. restore returns early on a null bundle, so the fields
 * keep their current values. save calls the superclass first, then writes both keys.
 */
package cn.dramevio.boss.module.fragment;

import android.os.Bundle;

import icepick.Injector;

public class MailListFragment$$Icepick<T extends MailListFragment> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.fragment.MailListFragment$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.userId = H.getString(state, "userId");
    target.keyWord = H.getString(state, "keyWord");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "userId", target.userId);
    H.putString(state, "keyWord", target.keyWord);
  }
}
