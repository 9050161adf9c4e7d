/*
 * Holds a total of new customers with the per-period items it covers, as a plain bean whose fields
 * stay zero or null until set.
 */
package cn.dramevio.domain.entity.statistics;

import java.util.List;

/**
 * New customers per period, and their sum.
 */
public class CompanyAddStatistics {
    /**
     * Set apart from the list; nothing here sums the items' counts into it.
     */
    private int count;
    private List<Item> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /** New customers of one month or year. */
    public static class Item {
        /**
         * id and date are kept as the Strings given; no date format is parsed here.
         */
        private String id;
        private String date;
        private int count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
