/*
 * Groups two lists of Param options, held as time and type. Both lists are null until set.
 */
package cn.dramevio.domain.entity.statistics;

import java.util.List;

public class RankingParams {
    private List<Param> time;
    private List<Param> type;

    public List<Param> getTime() {
        return this.time;
    }

    public List<Param> getType() {
        return this.type;
    }

    public void setTime(List<Param> time) {
        this.time = time;
    }

    public void setType(List<Param> type) {
        this.type = type;
    }
}
