/*
 * One ranking row: a sort number, a numeric totality with a separate string totalityPrint, and the
 * user's id and name. Every field is a boxed or reference type left null by the constructor, so
 * callers must null-check before unboxing sortNum or totality.
 */
package cn.dramevio.domain.entity.statistics;

public class RankingListEntity {
    private Integer sortNum;
    private Double totality;
    private String totalityPrint;
    private String userId;
    private String userName;

    public RankingListEntity() {
        super();
    }

    public Integer getSortNum() {
        return this.sortNum;
    }

    public Double getTotality() {
        return this.totality;
    }

    public String getTotalityPrint() {
        return this.totalityPrint;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public void setTotality(Double totality) {
        this.totality = totality;
    }

    public void setTotalityPrint(String totalityPrint) {
        this.totalityPrint = totalityPrint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
