/*
 * Holds one month's statistics in three parts: the totals in a Stat, the server's document count,
 * and a page of Items. Everything is a plain bean filled through its setters with no checks, so
 * unset numbers stay 0 and unset objects stay null. A caller can compare list's size with count to
 * tell whether more documents remain: for example, 20 loaded of 45 leaves 25 more.
 */
package cn.dramevio.domain.entity.statistics;

import java.util.List;

/**
 * One month of PI, quotation, order or EDM statistics: its totals, the number of documents on the server, and the documents loaded so far.
 */
public class StatisticsEntity {
    /**
     * The entity's own type; Stat and each Item carry a type field of their own, set separately.
     */
    private int type;
    /**
     * Null until set, so a reader must check it before reading totals.
     */
    private Stat stat;
    private int count;
    private List<Item> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the held Stat itself, so setting a field on it changes this entity's totals.
     */
    public Stat getStat() {
        return stat;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    /**
     * Counts every document on the server, not just those in list, so it can exceed list's size.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Hands back the held list itself, not a copy, so changes made through it change this entity.
     */
    public List<Item> getList() {
        return list;
    }

    /**
     * Stores the given list as is, replacing the earlier one rather than adding to it.
     */
    public void setList(List<Item> list) {
        this.list = list;
    }

    /** The month's totals; which of them are set depends on the type (1 PI, 2 EDM, 3 quotation, 4 order). */
    public static class Stat {
        private int type;
        /**
         * Prices are doubles while counts are ints, so money totals may carry fractions and counts
         * never do.
         */
        private double totalPrice;
        private double yesterdayPrice;
        private double avgPrice;
        private int totalCount;
        private int yesterdayCount;
        /**
         * An int, so unlike avgPrice this average holds no fraction.
         */
        private int avgCount;
        private int totalMailCount;
        private int totalTaskCount;
        private int surplusMailCount;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getYesterdayPrice() {
            return yesterdayPrice;
        }

        public void setYesterdayPrice(double yesterdayPrice) {
            this.yesterdayPrice = yesterdayPrice;
        }

        public double getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(double avgPrice) {
            this.avgPrice = avgPrice;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getYesterdayCount() {
            return yesterdayCount;
        }

        public void setYesterdayCount(int yesterdayCount) {
            this.yesterdayCount = yesterdayCount;
        }

        public int getAvgCount() {
            return avgCount;
        }

        public void setAvgCount(int avgCount) {
            this.avgCount = avgCount;
        }

        public int getTotalMailCount() {
            return totalMailCount;
        }

        public void setTotalMailCount(int totalMailCount) {
            this.totalMailCount = totalMailCount;
        }

        public int getTotalTaskCount() {
            return totalTaskCount;
        }

        public void setTotalTaskCount(int totalTaskCount) {
            this.totalTaskCount = totalTaskCount;
        }

        public int getSurplusMailCount() {
            return surplusMailCount;
        }

        public void setSurplusMailCount(int surplusMailCount) {
            this.surplusMailCount = surplusMailCount;
        }
    }

    /** One document of the month: a PI, quotation or order, or an EDM task. */
    public static class Item {
        /**
         * Each item has its own type, so as far as this class goes, one list may mix kinds.
         */
        private int type;
        private String id;
        private String userId;
        private String title;
        private String subTitle;
        /**
         * Kept as the String given; no date format is parsed or checked here.
         */
        private String date;
        /**
         * Carries no unit of its own; read it together with priceCurrency.
         */
        private double price;
        private String priceCurrency;
        private int productionCount;
        /**
         * sendCount, successCount and openCount are stored independently; nothing here checks how
         * they compare with each other.
         */
        private int sendCount;
        private int successCount;
        private int openCount;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPriceCurrency() {
            return priceCurrency;
        }

        public void setPriceCurrency(String priceCurrency) {
            this.priceCurrency = priceCurrency;
        }

        public int getProductionCount() {
            return productionCount;
        }

        public void setProductionCount(int productionCount) {
            this.productionCount = productionCount;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public int getOpenCount() {
            return openCount;
        }

        public void setOpenCount(int openCount) {
            this.openCount = openCount;
        }
    }
}
