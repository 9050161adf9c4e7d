/*
 * Writes the fragment's userId and keyWord into a Bundle and reads them back, with keys prefixed
 * by this class's name through the Icepick helper. Save stores superclass state first, while
 * restore sets these fields before delegating upward.
 */
package cn.dramevio.boss.module.main.fragment;

import android.os.Bundle;

import icepick.Injector;

public class MailListFragment$$Icepick<T extends MailListFragment> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.fragment.MailListFragment$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // With no bundle nothing is restored, so userId keeps its empty-string default.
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
