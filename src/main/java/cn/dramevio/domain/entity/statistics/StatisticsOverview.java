/*
 * Holds summary statistics figures: customer, EDM and quotation counts, order and PI prices, three
 * website strings, and a top user as a nested Champion. The constructor seeds numbers with zero
 * and strings with empty text, so the getters return non-null values by default. championUser is
 * the exception and stays null until setChampionUser is called. The setters simply assign, so a
 * caller or deserializer that passes null replaces these defaults.
 */
package cn.dramevio.domain.entity.statistics;

public class StatisticsOverview {
    /**
     * Null by default, unlike every other field, because the constructor never creates a Champion.
     */
    private Champion championUser;
    private Integer customerCount;
    private Integer edmCount;
    private String edm_website;
    private Double orderPrice;
    private String order_website;
    private Double piPrice;
    private Integer quotationCount;
    private String quotation_website;

    /**
     * On a new instance getOrderPrice returns 0.0 and getEdm_website returns "", so display code
     * can format these without null checks.
     */
    public StatisticsOverview() {
        super();
        this.orderPrice = Double.valueOf(0.0d);
        this.piPrice = Double.valueOf(0.0d);
        this.quotationCount = Integer.valueOf(0);
        this.edmCount = Integer.valueOf(0);
        this.customerCount = Integer.valueOf(0);
        this.edm_website = "";
        this.quotation_website = "";
        this.order_website = "";
    }

    public Champion getChampionUser() {
        return this.championUser;
    }

    public Integer getCustomerCount() {
        return this.customerCount;
    }

    public Integer getEdmCount() {
        return this.edmCount;
    }

    public String getEdm_website() {
        return this.edm_website;
    }

    public Double getOrderPrice() {
        return this.orderPrice;
    }

    public String getOrder_website() {
        return this.order_website;
    }

    public Double getPiPrice() {
        return this.piPrice;
    }

    public Integer getQuotationCount() {
        return this.quotationCount;
    }

    public String getQuotation_website() {
        return this.quotation_website;
    }

    public void setChampionUser(Champion championUser) {
        this.championUser = championUser;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public void setEdmCount(Integer edmCount) {
        this.edmCount = edmCount;
    }

    public void setEdm_website(String edm_website) {
        this.edm_website = edm_website;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrder_website(String order_website) {
        this.order_website = order_website;
    }

    public void setPiPrice(Double piPrice) {
        this.piPrice = piPrice;
    }

    public void setQuotationCount(Integer quotationCount) {
        this.quotationCount = quotationCount;
    }

    public void setQuotation_website(String quotation_website) {
        this.quotation_website = quotation_website;
    }

    /**
     * Static nested, so it can be built without a StatisticsOverview instance. Its constructor
     * likewise sets userId, avatar and name to empty strings and orderPrice to 0.0.
     */
    public static class Champion {
        private String avatar;
        private Double orderPrice;
        private String userId;
        private String name;

        public Champion() {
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
}
