/*
 * Stand-in for the MPAndroidChart chart renderer (com.github.mikephil.charting), which no registry
 * serves. It keeps what it is given and shows the chart as one plain block; only the members that
 * the app calls are written.
 */
package com.github.mikephil.charting.animation;

/**
 * Names of the easing curves of a chart animation.
 */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
