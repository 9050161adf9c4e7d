/*
 * Stand-in for the MPAndroidChart chart renderer (com.github.mikephil.charting), which no registry
 * serves. It keeps what it is given and shows the chart as one plain block; only the members that
 * the app calls are written.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie chart, with the space between them and the shift of a selected one.
 */
public class PieDataSet extends DataSet<Entry> {

    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float degrees) {
        this.sliceSpace = degrees;
    }

    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }
}
