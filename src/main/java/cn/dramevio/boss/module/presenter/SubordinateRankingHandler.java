/*
 * Passes the raw statistics response object to the view's setDate, so the ranking view reads the
 * JSON itself.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.SubordinateRankingView;

import org.json.JSONObject;

import rx.functions.Action2;

class SubordinateRankingHandler implements Action2<SubordinateRankingView, JSONObject> {
    final SubordinateRankingPresenter presenter;

    SubordinateRankingHandler(SubordinateRankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(SubordinateRankingView view, JSONObject res) {
        view.setDate(res);
    }
}
