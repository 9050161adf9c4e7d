/*
 * Loads one customer's details and pushes them to the view through a restartable cached request.
 * The customer id is written to the Bundle by hand in onSave and read back in onCreate. setParams
 * stores the id and starts the load, and refresh repeats it with the same id.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.CustomerInfoView;
import cn.dramevio.domain.interactor.module.customer.CustomerGetUseCase;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CustomerInfoPresenter extends BasePresenter<CustomerInfoView> {

    private static final int REQUEST_ITEMS = 181;
    private static final String KEY_CUSTOMER_ID = "customerID";
    CustomerGetUseCase useCase;
    private String customerID;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new CustomerGetUseCase(dataRepository, threadExecutor, postExecutionThread);
        // The id is read and set on the use case before the request is registered and restarted,
        // so the restored request queries the same customer.
        if (savedState != null) {
            customerID = savedState.getString(KEY_CUSTOMER_ID);
            useCase.setParams(customerID);
        }
        // The factory only returns the use case's observable, so parameters must already be set on
        // useCase before each start.
        restartableLatestCache(REQUEST_ITEMS,
                new Func0<Observable<JSONObject>>() {
                    @Override public Observable<JSONObject> call() {
                        return useCase.getObservale();
                    }
                }, new Action2<CustomerInfoView, JSONObject>() {
                    @Override public void call(CustomerInfoView view, JSONObject data) {
                        view.setData(data);
                    }
                }, new Action2<CustomerInfoView, Throwable>() {
                    @Override public void call(CustomerInfoView view, Throwable throwable) {
                        view.setError(throwable);
                    }
                });
        if (savedState != null) {
            start(REQUEST_ITEMS);
        }

    }

    /**
     * Sets the parameters again before starting, so a new customer id passed through setParams
     * takes effect.
     */
    public void refresh() {
        useCase.setParams(customerID);
        start(REQUEST_ITEMS);
    }

    public void setParams(String customerID) {
        this.customerID = customerID;
        refresh();
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        state.putString(KEY_CUSTOMER_ID, customerID);
    }

}
