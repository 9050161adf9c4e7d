package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.EdmDetailView;

import org.json.JSONObject;

import rx.functions.Action2;

class EdmDetailPresenter$2 implements Action2<EdmDetailView, JSONObject> {
    final EdmDetailPresenter presenter;

    EdmDetailPresenter$2(EdmDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passes the detail JSON object to the view unchanged.
     */
    @Override public void call(EdmDetailView customerInfoView, JSONObject jsonObject) {
        customerInfoView.setData(jsonObject);
    }
}
