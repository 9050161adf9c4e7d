/*
 * Receives each timeline page and writes it into SubordinateTimeLinePresenter's fields. It then
 * calls start(21), the presenter's data restartable id, so that the view is updated.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.domain.interactor.DefaultSubscriber;

import org.json.JSONArray;
import org.json.JSONObject;

class SubordinateTimeLineSubscriber extends DefaultSubscriber<JSONObject> {
    final SubordinateTimeLinePresenter presenter;

    SubordinateTimeLineSubscriber(SubordinateTimeLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onError(Throwable e) {
        presenter.dataThrowable = e;
        presenter.start(21);
    }

    @Override public void onNext(JSONObject res) {
        presenter.dataThrowable = null;
        JSONArray stat_info = res.optJSONArray("stat_info");
        if (stat_info != null) {
            presenter.times = stat_info;
        }
        // A missing totalItem counts as 0.
        presenter.totalItem = Integer.parseInt(res.optString("totalItem", "0"));
        JSONArray data = res.optJSONArray("list");
        if (data != null) {
            // Page 1 starts a fresh array and later pages append to it. For example, two pages of
            // 20 leave 40 objects in jsonData and curPage at 3.
            if (presenter.curPage == 1) {
                presenter.jsonData = new JSONArray();
            }
            for (int i = 0; i < data.length(); i++) {
                presenter.jsonData.put(data.optJSONObject(i));
            }
            presenter.curPage++;
        }
        presenter.start(21);
    }
}
