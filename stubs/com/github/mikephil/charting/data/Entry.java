/*
 * Stand-in for the MPAndroidChart chart renderer (com.github.mikephil.charting), which no registry
 * serves. It keeps what it is given and shows the chart as one plain block; only the members that
 * the app calls are written.
 */
package com.github.mikephil.charting.data;

/**
 * One value of a chart, at the index of its label.
 */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }
}
