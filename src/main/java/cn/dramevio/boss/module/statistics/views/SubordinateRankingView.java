/*
 * Declares the two callbacks that SubordinateRankingPresenter drives: the RankingParams filter
 * options and the loaded list of RankingListEntity rows.
 */
package cn.dramevio.boss.module.statistics.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.statistics.RankingListEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;

import java.util.List;

public interface SubordinateRankingView extends BaseView{
    void setParam(RankingParams data);

    void setData(List<RankingListEntity> params);
}
