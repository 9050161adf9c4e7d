package cn.dramevio.domain.entity.statistics;

public class StatisticsOverview$Champion {
    private String avatar;
    private Double orderPrice;
    private String userId;
    private String name;

    /**
     * Starts with empty strings and a zero orderPrice, so a champion without data has no null
     * fields. Setters can still store null.
     */
    public StatisticsOverview$Champion() {
        super();
        this.userId = "";
        this.avatar = "";
        this.name = "";
        this.orderPrice = Double.valueOf(0.0d);
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getName() {
        return this.name;
    }

    public Double getOrderPrice() {
        return this.orderPrice;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
