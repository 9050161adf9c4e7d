/*
 * Display contract taking CompanyListPresenter items with an overall total, and exposing an
 * Activity through context().
 */
package cn.dramevio.boss.module.main.views;

import android.app.Activity;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.boss.module.main.presenter.CompanyListPresenter;

import java.util.List;

public interface CompanyListView extends BaseView {
    void setData(List<CompanyListPresenter.Item> data, int total);

    Activity context();
}
