package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.CustomerInfoView;

import org.json.JSONObject;

import rx.functions.Action2;

class CustomerInfoPresenter$2 implements Action2<CustomerInfoView, JSONObject> {
    final CustomerInfoPresenter presenter;

    CustomerInfoPresenter$2(CustomerInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hands the customer JSON object to the view unchanged, leaving any parsing to the view.
     */
    @Override public void call(CustomerInfoView customerInfoView, JSONObject jsonObject) {
        customerInfoView.setData(jsonObject);
    }
}
