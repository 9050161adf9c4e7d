package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.TimeLineView;

import org.json.JSONArray;

import rx.functions.Action2;

class SubordinateTimeLineHandler implements Action2<TimeLineView, JSONArray> {
    final SubordinateTimeLinePresenter presenter;

    SubordinateTimeLineHandler(SubordinateTimeLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(TimeLineView view, JSONArray jsonArray) {
        // An error stored by the subscriber wins over the data, because success and failure come
        // through the same request.
        if (presenter.dataThrowable == null) {
            view.setData(jsonArray, presenter.totalItem);
        } else {
            view.setError(presenter.dataThrowable);
        }
        // The time stats go to the view only on the first successful delivery. Later changes to times are not
        // pushed.
        if (presenter.isFirst && presenter.dataThrowable == null) {
            view.setTime(presenter.times);
            presenter.isFirst = false;
        }
    }
}
