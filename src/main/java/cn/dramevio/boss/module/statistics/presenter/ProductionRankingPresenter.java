/*
 * Drives a production ranking screen with a ranking parameter set and paged ranking data. Each is
 * fetched by its own use case and passed to the view's setParam, setData or setError. The data
 * factory reads typeId, timeId, sort and page only when the request starts, so callers update
 * those fields before starting it. Parameters load on their own only when restoring from saved
 * state; otherwise the view calls requestParams. Unlike the parameter request, the data request is
 * registered with restartableLatestCache.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.statistics.views.ProductionRankingView;
import cn.dramevio.domain.entity.statistics.ProductionRankingEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;
import cn.dramevio.domain.interactor.module.customer.ProductionRankingParamsUseCase;
import cn.dramevio.domain.interactor.module.customer.StatisticsProductionRankingUseCase;

import rx.functions.Action2;

public class ProductionRankingPresenter extends BasePresenter<ProductionRankingView> {

    private static final int REQUEST_PARAMS=161;
    private static final int REQUEST_DATA=162;

    String typeId;
    String timeId;
    boolean sort=true;
    /**
     * Page for the data request: refresh and setParams reset it to 1 and loadMore adds one, so one
     * loadMore after a refresh asks for page 2.
     */
    int page=1;
    public ProductionRankingParamsUseCase rankingParamsUseCase;
    public StatisticsProductionRankingUseCase rankingUseCase;


    public void loadMore(){
        page++;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rankingParamsUseCase=new ProductionRankingParamsUseCase(dataRepository,threadExecutor,postExecutionThread);
        rankingUseCase=new StatisticsProductionRankingUseCase(dataRepository,threadExecutor,postExecutionThread);

        restartableFirst(REQUEST_PARAMS,()->rankingParamsUseCase.getObservale(),new Action2<ProductionRankingView, RankingParams>() {
            @Override
            public void call(ProductionRankingView productionRankingView, RankingParams rankingParams) {
                productionRankingView.setParam(rankingParams);
            }
        },(v,e)->v.setError(e));

        restartableLatestCache(REQUEST_DATA,()->{
            rankingUseCase.setParams(typeId,timeId,sort,page);
            return rankingUseCase.getObservale();
        },new Action2<ProductionRankingView, ProductionRankingEntity>() {
            @Override
            public void call(ProductionRankingView productionRankingView, ProductionRankingEntity productionRankingEntity) {
               productionRankingView.setData(productionRankingEntity);
            }
        },(v,e)->v.setError(e));
        if(savedInstanceState!=null)
        {
            requestParams();
        }
    }

    public void refresh(){
        page=1;
        start(REQUEST_DATA);
    }

    public void requestParams(){
        start(REQUEST_PARAMS);
    }
    /**
     * The sort argument is unboxed into the primitive field, so passing null throws
     * NullPointerException; the filters change first, then paging restarts at page 1.
     */
    public void setParams(String typeId,String timeId,Boolean sort){
        this.typeId=typeId;
        this.timeId=timeId;
        this.sort=sort;
        page=1;
        refresh();
    }
}
