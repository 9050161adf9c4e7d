package com.evlarel.library.retrievalview;

/**
 * One choice of a filter row. Its key is the key of the LineItem that it is added to. Items sort
 * by name.
 */
public class Item implements Comparable<Item> {
    private final String id;
    final String name;
    String key;

    public Item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int compareTo(Item another) {
        return name.compareTo(another.name);
    }
}
