/*
 * Delivers the subordinate timeline response object unchanged to the view's setData. Reading the
 * JSON is left entirely to the view.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.SubordinateDetailView;

import org.json.JSONObject;

import rx.functions.Action2;

class SubordinateDetailHandler implements Action2<SubordinateDetailView, JSONObject> {
    final SubordinateDetailPresenter presenter;

    SubordinateDetailHandler(SubordinateDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(SubordinateDetailView view, JSONObject res) {
        view.setData(res);
    }
}
