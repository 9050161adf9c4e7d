/*
 * Loads a subordinate's state info for one userId and delivers it to the view, keeping the latest
 * result cached under a single request id. userId and userName come from setParams and survive
 * recreation through Icepick's saved state.
 */
package cn.dramevio.boss.module.subordinate.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.subordinate.views.SubordinateDetailView;
import cn.dramevio.domain.interactor.module.customer.SubordinateStateInfo;

import icepick.State;

public class SubordinateDetailPresenter extends BasePresenter<SubordinateDetailView> {

    private static final int REQUEST_ITEMS = 121;

    private SubordinateStateInfo useCase;

    @State
    String userId;
    @State
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        useCase = new SubordinateStateInfo(dataRepository, threadExecutor, postExecutionThread);
        // userId is passed to the use case here, so setParams must run before onCreate for the
        // first load to use it.
        useCase.setParams(userId);

        restartableLatestCache(REQUEST_ITEMS,
                () -> useCase.getObservale(),
                SubordinateDetailView::setData,
                SubordinateDetailView::setError);

        // Only a fresh creation with a known userId starts the request here. A restored instance
        // does not call start at this point.
        if (savedInstanceState == null && userId != null) {
            start(REQUEST_ITEMS);
        }
    }

    public void refresh(){
        // The params are pushed again here because setParams only updates the fields and not the
        // use case.
        useCase.setParams(userId);
        start(REQUEST_ITEMS);
    }

    public void setParams(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

}
