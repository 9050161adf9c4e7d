package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.EdmDetailView;

import rx.functions.Action2;

class EdmDetailPresenter$3 implements Action2<EdmDetailView, Throwable> {
    final EdmDetailPresenter presenter;

    EdmDetailPresenter$3(EdmDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sends any request failure straight to the view.
     */
    @Override public void call(EdmDetailView customerInfoView, Throwable throwable) {
        customerInfoView.setError(throwable);
    }
}
