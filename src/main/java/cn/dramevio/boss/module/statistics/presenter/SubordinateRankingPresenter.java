/*
 * Loads ranking filter options and ranking lists for a SubordinateRankingView. onCreate builds
 * both use cases from the inherited repository and executors, then registers one restartable
 * request for each use case. requestParams starts the options request. setParams stores the type
 * and time ids and then starts the list request. Results go to setParam or setData, and failures
 * from either request go to setError.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.statistics.views.SubordinateRankingView;
import cn.dramevio.domain.entity.statistics.RankingListEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;
import cn.dramevio.domain.interactor.module.customer.RankingListParamsUseCase;
import cn.dramevio.domain.interactor.module.customer.RankingListUseCase;

import java.util.List;

import rx.functions.Action2;

public class SubordinateRankingPresenter extends BasePresenter<SubordinateRankingView> {

    /**
     * The two ids used with start to pick which registered request runs.
     */
    private static final int REQUEST_PARAMS = 161;
    private static final int REQUEST_DATA = 162;

    public RankingListParamsUseCase rankingParamsUseCase;

    public RankingListUseCase rankingUseCase;

    String timeId;
    String typeId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        rankingParamsUseCase = new RankingListParamsUseCase(dataRepository, threadExecutor, postExecutionThread);
        rankingUseCase = new RankingListUseCase(dataRepository, threadExecutor, postExecutionThread);

        restartableFirst(REQUEST_PARAMS, ()->rankingParamsUseCase.getObservale(), new Action2<SubordinateRankingView, RankingParams>() {
            @Override
            public void call(SubordinateRankingView view, RankingParams rankingParams) {
                view.setParam(rankingParams);
            }
        }, (view, throwable)-> {
                view.setError(throwable);
            });

        // The factory reads typeId and timeId only when the request starts, not when it is
        // registered, so a refresh before any setParams passes two null ids.
        restartableLatestCache(REQUEST_DATA, ()->{
                    rankingUseCase.setParams(typeId, timeId);
                    return rankingUseCase.getObservale();
                }, new Action2<SubordinateRankingView, List<RankingListEntity>>() {
            @Override
            public void call(SubordinateRankingView view, List<RankingListEntity> list) {
                view.setData(list);
            }
        }, (view, throwable)-> {
            view.setError(throwable);
        });

        // When restored from saved state, the options request starts again as soon as both
        // requests are registered; on a first create nothing starts here.
        if (savedState != null) {
            requestParams();
        }
    }

    public void refresh() {
        start(REQUEST_DATA);
    }

    public void requestParams() {
        start(REQUEST_PARAMS);
    }

    /**
     * Both ids are assigned before refresh, so the request it starts reads the new pair.
     */
    public void setParams(String typeId, String timeId) {
        this.typeId = typeId;
        this.timeId = timeId;
        refresh();
    }
}
