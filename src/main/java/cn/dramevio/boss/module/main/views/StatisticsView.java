package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.statistics.StatisticsOverview;

public interface StatisticsView extends BaseView {
    /**
     * The method is spelled setDate, not setData; implementers must match this spelling.
     */
    void setDate(StatisticsOverview data);
}
