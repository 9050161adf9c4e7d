package com.evlarel.library.retrievalview;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter row: its key, and its choices, led by the "all" choice (id 0x00000000).
 */
public class LineItem {
    public static final String ALL_ID = "0x00000000";

    private final String key;
    final List<Item> items = new ArrayList<>();

    public LineItem(String key, String allLabel) {
        this.key = key;
        addItem(new Item(ALL_ID, allLabel));
    }

    public void addItem(Item item) {
        item.key = key;
        items.add(item);
    }
}
