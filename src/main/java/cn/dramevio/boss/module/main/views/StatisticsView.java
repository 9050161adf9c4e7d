/*
 * Display contract that receives a StatisticsOverview, plus an Item value type holding a name,
 * value, colour and sort key, ordered ascending by sorting.
 */
package cn.dramevio.boss.module.main.views;

import cn.dramevio.boss.common.BaseView;
import cn.dramevio.domain.entity.statistics.StatisticsOverview;

public interface StatisticsView extends BaseView {
    void setDate(StatisticsOverview data);

    public class Item implements Comparable<Item> {

        /**
         * Seven hex colour strings; Item.color itself is an int.
         */
        public static final String[] colors = new String[]{
                "#4087d1",
                "#7cde99",
                "#eb5885",
                "#78d6fe",
                "#fec958",
                "#f5733a",
                "#757575",
        };

        public int value;
        public String name;
        public int color;
        public int sorting;

        @Override
        public int compareTo(Item item) {
            // Returns the difference of the sort keys: sorting 2 against 5 gives -3, so the item
            // with 2 sorts first.
            return sorting - item.sorting;
        }
    }
}
