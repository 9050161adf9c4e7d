/*
 * Declares the callback that delivers a list of distribution Items. Each Item holds a name, an int
 * value, an int color and a sorting key.
 */
package cn.dramevio.boss.module.statistics.views;

import cn.dramevio.boss.common.BaseView;

import java.util.List;

public interface CustomerDistributeView extends BaseView {

    void setDate(List<Item> list);

    public class Item implements Comparable<Item> {

        /**
         * Six fixed colour strings in #rrggbb form, one array shared by every Item.
         */
        public final static String[] colors = new String[]{"#4087d1", "#7cde99", "#eb5885", "#78d6fe", "#fec958", "#f5733a"};

        public int sorting;
        public String name;
        public int value;
        public int color;

        // Orders items ascending by their sorting value
        @Override
        public int compareTo(Item another) {
            return sorting - another.sorting;
        }
    }
}
