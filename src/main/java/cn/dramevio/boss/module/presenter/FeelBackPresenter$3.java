package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.FeelBackView;

import rx.functions.Action2;

class FeelBackPresenter$3 implements Action2<FeelBackView, Throwable> {
    final FeelBackPresenter presenter;

    FeelBackPresenter$3(FeelBackPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reports an error only while a submission is pending, then resets the flag so a repeat
     * delivery stays silent.
     */
    @Override public void call(FeelBackView feelBackView, Throwable throwable) {
        if (!presenter.isDeal) {
            feelBackView.setError(throwable);
            presenter.isDeal = !presenter.isDeal;
        }
    }
}
