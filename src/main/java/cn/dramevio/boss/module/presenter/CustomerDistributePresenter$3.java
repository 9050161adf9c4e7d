package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.CustomerDistributeView;

import rx.functions.Action2;

class CustomerDistributePresenter$3 implements Action2<CustomerDistributeView, Throwable> {
    final CustomerDistributePresenter presenter;

    CustomerDistributePresenter$3(CustomerDistributePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every request failure goes straight to the view. No pending flag gates it, unlike the login
     * and feedback handlers.
     */
    @Override public void call(CustomerDistributeView customerDistributeView, Throwable throwable) {
        customerDistributeView.setError(throwable);
    }
}
