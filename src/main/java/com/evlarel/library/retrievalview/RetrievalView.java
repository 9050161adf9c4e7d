package com.evlarel.library.retrievalview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter rows, one per LineItem, each a scrolling line of its choices with one chosen. When a
 * choice is made the listener gets the chosen items, leaving out rows where "all" is chosen.
 */
public class RetrievalView extends LinearLayout {

    public interface onChangeListener {
        void Change(List list, boolean isFinish);
    }

    private final List<Item> chosen = new ArrayList<>();
    private onChangeListener listener;

    public RetrievalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(onChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Adds a row for lineItem with the choice of id selectedId chosen, or its "all" choice when
     * no choice has that id.
     */
    public void addRetrieval(LineItem lineItem, String selectedId) {
        LinearLayout line = new LinearLayout(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        Item selected = lineItem.items.get(0);
        for (Item item : lineItem.items) {
            if (TextUtils.equals(item.getId(), selectedId)) selected = item;
        }
        int row = chosen.size();
        chosen.add(selected);
        for (Item item : lineItem.items) {
            TextView choice = new TextView(getContext());
            choice.setText(item.name);
            choice.setPadding(padding, padding, padding, padding);
            choice.setOnClickListener(v -> choose(line, row, item, v));
            line.addView(choice);
            if (item == selected) mark(line, choice);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(line);
        addView(scroll);
    }

    private void choose(LinearLayout line, int row, Item item, View choice) {
        chosen.set(row, item);
        mark(line, choice);
        if (listener != null) {
            List<Item> items = new ArrayList<>();
            for (Item c : chosen) {
                if (!LineItem.ALL_ID.equals(c.getId())) items.add(c);
            }
            listener.Change(items, true);
        }
    }

    private void mark(LinearLayout line, View choice) {
        for (int i = 0; i < line.getChildCount(); i++) {
            TextView view = (TextView) line.getChildAt(i);
            view.setSelected(view == choice);
            view.setTextColor(view == choice ? 0xFF2196F3 : 0xDE000000);
        }
    }
}
