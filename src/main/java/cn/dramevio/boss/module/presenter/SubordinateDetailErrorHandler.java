/*
 * Invoked when SubordinateDetailPresenter's timeline request fails. It only forwards the throwable
 * to the view's setError and leaves any data already shown in place.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.SubordinateDetailView;

import rx.functions.Action2;

class SubordinateDetailErrorHandler implements Action2<SubordinateDetailView, Throwable> {
    final SubordinateDetailPresenter presenter;

    SubordinateDetailErrorHandler(SubordinateDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(SubordinateDetailView view, Throwable e) {
        view.setError(e);
    }
}
