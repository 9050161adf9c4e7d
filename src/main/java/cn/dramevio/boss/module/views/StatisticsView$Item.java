/*
 * Chart entry with a name, value, color and sort key, and seven preset color strings, one more
 * than the distribution entry; compareTo sorts by ascending sorting.
 */
package cn.dramevio.boss.module.views;

public class StatisticsView$Item implements Comparable<StatisticsView$Item> {

  public static final String[] colors = new String[]{
          "#4087d1","#7cde99","#eb5885","#78d6fe","#fec958","#f5733a","#757575"
  };

  public String name;

  public int value;

  public int sorting;

  public int color;

  @Override public int compareTo(StatisticsView$Item another) {
    return sorting-another.sorting;
  }

}
