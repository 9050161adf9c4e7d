/*
 * Stand-in for the MPAndroidChart chart renderer (com.github.mikephil.charting), which no registry
 * serves. It keeps what it is given and shows the chart as one plain block; only the members that
 * the app calls are written.
 */
package com.github.mikephil.charting.utils;

/**
 * Writes a chart value as a percentage; the plain block writes no values.
 */
public class PercentFormatter {
}
