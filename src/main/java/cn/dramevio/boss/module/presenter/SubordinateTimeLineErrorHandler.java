/*
 * Error path of the timeline restartable. It passes the presenter's stored dataThrowable, which
 * SubordinateTimeLineSubscriber.onError sets, to the view rather than its own argument.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.TimeLineView;

import rx.functions.Action2;

class SubordinateTimeLineErrorHandler implements Action2<TimeLineView, Throwable> {
    final SubordinateTimeLinePresenter presenter;

    SubordinateTimeLineErrorHandler(SubordinateTimeLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(TimeLineView view, Throwable e) {
        view.setError(presenter.dataThrowable);
    }
}
