/*
 * Display contract that receives a single Employee entity to show.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.subordinate.Employee;

public interface EmployeeView extends BaseView {
    void setData(Employee data);
}
