package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.FeelBackView;

import rx.functions.Action2;

class FeelBackPresenter$2 implements Action2<FeelBackView, String> {
    final FeelBackPresenter presenter;

    FeelBackPresenter$2(FeelBackPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reports success only while a submission is pending, then resets the flag so a repeat
     * delivery stays silent.
     */
    @Override public void call(FeelBackView feelBackView, String obj) {
        if (!presenter.isDeal) {
            feelBackView.success();
            presenter.isDeal = !presenter.isDeal;
        }
    }
}
