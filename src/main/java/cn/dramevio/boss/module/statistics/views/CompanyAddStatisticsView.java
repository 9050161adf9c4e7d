/*
 * Declares the two callbacks a company-add statistics screen receives: a list of filter Param
 * values and the loaded CompanyAddStatistics.
 */
package cn.dramevio.boss.module.statistics.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.statistics.CompanyAddStatistics;
import cn.dramevio.domain.entity.statistics.Param;

import java.util.List;

public interface CompanyAddStatisticsView extends BaseView{
    void setParams(List<Param> param);

    void setData(CompanyAddStatistics data);
}
