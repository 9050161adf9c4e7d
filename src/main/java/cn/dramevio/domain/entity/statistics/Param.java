/*
 * Plain holder for one option with a display name, an id and a sort value. The strings default to
 * empty and sort to 0, so the getters return non-null strings unless a setter passed null.
 */
package cn.dramevio.domain.entity.statistics;

public class Param {
    private String dispalyName = "";
    private String id = "";
    private int sort = 0;

    public Param() {
        super();
    }

    public String getDispalyName() {
        return dispalyName;
    }

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public void setDispalyName(String dispalyName) {
        this.dispalyName = dispalyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
