package cn.dramevio.boss.module.statistics.views;

import cn.dramevio.boss.common.BaseView;

import java.util.List;

public interface CustomerDistributeView extends BaseView {

    /**
     * Receives the distribution items, which order by their sorting field.
     */
    void setDate(List<CustomerDistributeView$Item> list);
}
