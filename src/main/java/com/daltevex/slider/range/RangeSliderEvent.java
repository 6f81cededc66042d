/*
 * Immutable event for both RangeSliderListener callbacks: range changes carry the current ends,
 * and scale changes carry the bounds, as the adapter test shows with -50, 50 against 0, 100. The
 * model is kept apart from the source, so listeners can reach it whatever object the caller passed
 * as source.
 */
package com.daltevex.slider.range;

import java.util.EventObject;

/**
 * Tells the model that changed and its new and old minimum and maximum; the new values come
 * first.
 */
public class RangeSliderEvent extends EventObject {

    private final RangeSliderModel model;
    private final double newMinimum;
    private final double newMaximum;
    private final double oldMinimum;
    private final double oldMaximum;

    /**
     * New values come before old ones, the reverse of IntervalEvent's constructor.
     */
    public RangeSliderEvent(RangeSliderModel model, Object source, double newMinimum, double newMaximum, double oldMinimum, double oldMaximum) {
        super(source);
        this.model = model;
        this.newMinimum = newMinimum;
        this.newMaximum = newMaximum;
        this.oldMinimum = oldMinimum;
        this.oldMaximum = oldMaximum;
    }

    public RangeSliderModel getModel() {
        return model;
    }

    public double getNewMinimum() {
        return newMinimum;
    }

    public double getNewMaximum() {
        return newMaximum;
    }

    public double getOldMinimum() {
        return oldMinimum;
    }

    public double getOldMaximum() {
        return oldMaximum;
    }
}
