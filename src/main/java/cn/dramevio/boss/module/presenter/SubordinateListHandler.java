/*
 * Hands the list of Subordinate beans from the use case straight to the view's setData, with no
 * filtering or sorting here.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.SubordinateView;
import cn.dramevio.domain.module.user.bean.Subordinate;

import java.util.List;

import rx.functions.Action2;

class SubordinateListHandler implements Action2<SubordinateView, List<Subordinate>> {
    final SubordinatePresenter presenter;

    SubordinateListHandler(SubordinatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(SubordinateView view, List<Subordinate> datas) {
        view.setData(datas);
    }
}
