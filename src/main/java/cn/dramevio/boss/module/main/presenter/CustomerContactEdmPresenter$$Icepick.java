/*
 * Writes the presenter's customerId, userSelection and userId into a Bundle on save and reads them
 * back on restore, using keys made through a helper built from this class's name. Both paths call
 * super, so inherited state is handled too. A null Bundle leaves the target unchanged.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import icepick.Injector;
import icepick.Injector.Helper;

public class CustomerContactEdmPresenter$$Icepick<T extends CustomerContactEdmPresenter> extends Injector.Object<T> {
    private static final Helper H = new Helper("cn.dramevio.boss.module.main.presenter.CustomerContactEdmPresenter$$Icepick.");
    @Override public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.customerId = H.getString(state, "customerId");
        target.userSelection = H.getInt(state, "userSelection");
        target.userId = H.getString(state, "userId");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putString(state,"customerId", target.customerId);
        H.putInt(state,"userSelection", target.userSelection);
        H.putString(state,"userId", target.userId);
    }

}
