/*
 * Display contract that receives the subordinate list which SubordinatePresenter passes to
 * setData.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.interactor.module.user.bean.Subordinate;

import java.util.List;

public interface SubordinateView extends BaseView {
    void setData(List<Subordinate> data);

}
