/*
 * View contract for a paged company list, which receives items with their page number and gives
 * callers the hosting Activity.
 */
package cn.dramevio.boss.module.views;

import android.app.Activity;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.boss.module.presenter.CompanyListPresenter$Item;

import java.util.List;

public interface CompanyListView extends BaseView {
    void setData(List<CompanyListPresenter$Item> data,int page);

    Activity context();

}
