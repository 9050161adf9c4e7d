/*
 * Declares the two callbacks a company statistics screen receives: a list of filter Param values
 * and the loaded StatisticsEntity.
 */
package cn.dramevio.boss.module.statistics.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;

import java.util.List;

public interface CompanyStatisticsView extends BaseView{

    void setParam(List<Param> param);

    void setDate(StatisticsEntity data);
}
