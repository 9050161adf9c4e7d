package cn.dramevio.boss.module.main.views;

public class StatisticsView$Item implements Comparable<StatisticsView$Item> {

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
    public int compareTo(StatisticsView$Item item) {
        // Sorts ascending by sorting, e.g. 1 before 3 because 1 - 3 = -2; the difference must fit
        // in an int.
        return sorting - item.sorting;
    }
}
