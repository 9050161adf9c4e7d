/*
 * Chart entry holding a name, value, color and sort key, with six preset color strings; compareTo
 * orders items by ascending sorting, so 2 comes before 5.
 */
package cn.dramevio.boss.module.views;

public class CustomerDistributeView$Item implements Comparable<CustomerDistributeView$Item> {

  public static final String[] colors = new String[]{
          "#4087d1","#7cde99","#eb5885","#78d6fe","#fec958","#f5733a"
  };

  public int color;
  public int value;
  public String name;
  public int sorting;

  @Override public int compareTo(CustomerDistributeView$Item another) {
    return sorting-another.sorting;
  }
}
