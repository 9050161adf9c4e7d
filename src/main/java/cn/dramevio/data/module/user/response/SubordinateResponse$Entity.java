/*
 * Holds the list of SubordinateEntity items that SubordinateResponse carries as its data payload.
 * The list is null until setList is called.
 */
package cn.dramevio.data.module.user.response;

import cn.dramevio.data.module.user.entity.SubordinateEntity;

import java.util.List;

public class SubordinateResponse$Entity {

    private List<SubordinateEntity> list;

    public List<SubordinateEntity> getList() {
        return list;
    }

    public void setList(List<SubordinateEntity> list) {
        this.list = list;
    }

}
