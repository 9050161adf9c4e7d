/*
 * Passes the throwable from a failed subordinate list request to the view's setError; the list
 * already shown is not cleared.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.SubordinateView;

import rx.functions.Action2;

class SubordinateListErrorHandler implements Action2<SubordinateView, Throwable> {
    final SubordinatePresenter presenter;

    SubordinateListErrorHandler(SubordinatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(SubordinateView view, Throwable e) {
        view.setError(e);
    }
}
