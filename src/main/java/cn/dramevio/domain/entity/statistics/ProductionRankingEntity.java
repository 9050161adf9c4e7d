/*
 * Pairs a count with a list of RankingListEntity rows. Both fields are package-private and start
 * null.
 */
package cn.dramevio.domain.entity.statistics;

import java.util.List;

public class ProductionRankingEntity {
    Integer Count;
    List<RankingListEntity> list;

    public Integer getCount() {
        return this.Count;
    }

    public List<RankingListEntity> getList() {
        return this.list;
    }

    public void setCount(Integer count) {
        this.Count = count;
    }

    public void setList(List<RankingListEntity> list) {
        this.list = list;
    }
}
