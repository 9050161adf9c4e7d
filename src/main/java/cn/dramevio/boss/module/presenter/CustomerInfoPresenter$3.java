package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.CustomerInfoView;

import rx.functions.Action2;

class CustomerInfoPresenter$3 implements Action2<CustomerInfoView, Throwable> {
    final CustomerInfoPresenter presenter;

    CustomerInfoPresenter$3(CustomerInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sends any request failure to the view with no filtering or retry.
     */
    @Override public void call(CustomerInfoView customerInfoView, Throwable throwable) {
        customerInfoView.setError(throwable);
    }
}
