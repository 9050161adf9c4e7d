/*
 * Fetches one customer's details by ID and hands the resulting JSON object to the view, or the
 * error if the request fails. onCreate creates the use case and registers Source, Handler and
 * ErrorHandler under REQUEST_ITEMS; a fresh presenter does nothing until setParams supplies an ID.
 * customerID is written to the saved bundle in onSave and read back in onCreate, which then pushes
 * it to the use case and starts the request again.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.CustomerInfoView;
import cn.dramevio.domain.module.customer.interactor.CustomerGetUseCase;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CustomerInfoPresenter extends BasePresenter<CustomerInfoView> {
    private static final int REQUEST_ITEMS = 181;
    private static final String KEY_CUSTOMER_ID = "customerID";
    CustomerGetUseCase useCase;
    private String customerID;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new CustomerGetUseCase(customerRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_ITEMS, new Source(this), new Handler(this), new ErrorHandler(this));

        if (savedState != null) {
            // On recreation the saved ID, null if setParams never ran, is pushed to the use case
            // before start so the restarted request uses it.
            customerID = savedState.getString(KEY_CUSTOMER_ID);
            useCase.setParams(customerID);
            start(REQUEST_ITEMS);
        }
    }

    @Override protected void onSave(Bundle state) {
        super.onSave(state);
        // Stored under KEY_CUSTOMER_ID, the same key onCreate reads back on recreation.
        state.putString(KEY_CUSTOMER_ID, customerID);
    }

    public void refresh() {
        // Pushes customerID on every refresh, so the use case always holds the presenter's current
        // ID when the request starts.
        useCase.setParams(customerID);
        start(REQUEST_ITEMS);
    }

    public void setParams(String customerID) {
        this.customerID = customerID;
        // The ID is stored before refresh, which both passes it to the use case and restarts the
        // request.
        refresh();
    }

    static class Source implements Func0<Observable<JSONObject>> {
        final CustomerInfoPresenter presenter;

        Source(CustomerInfoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public Observable<JSONObject> call() {
            return presenter.useCase.getObservale();
        }
    }

    static class Handler implements Action2<CustomerInfoView, JSONObject> {
        final CustomerInfoPresenter presenter;

        Handler(CustomerInfoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(CustomerInfoView customerInfoView, JSONObject jsonObject) {
            customerInfoView.setData(jsonObject);
        }
    }

    static class ErrorHandler implements Action2<CustomerInfoView, Throwable> {
        final CustomerInfoPresenter presenter;

        ErrorHandler(CustomerInfoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(CustomerInfoView customerInfoView, Throwable throwable) {
            customerInfoView.setError(throwable);
        }
    }
}
