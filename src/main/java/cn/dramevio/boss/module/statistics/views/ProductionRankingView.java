/*
 * Declares the two callbacks a production ranking screen receives: the RankingParams filter
 * options and the loaded ProductionRankingEntity.
 */
package cn.dramevio.boss.module.statistics.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.statistics.ProductionRankingEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;

public interface ProductionRankingView extends BaseView{
    void setData(ProductionRankingEntity data);

    void setParam(RankingParams data);
}
