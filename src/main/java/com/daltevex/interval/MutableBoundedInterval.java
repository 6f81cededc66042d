package com.daltevex.interval;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An interval given by a start and an extent, within a minimum and a maximum bound. A minimum or
 * maximum extent of 0 means no limit. Values are stored as given, also when they lie outside the
 * bounds.
 */
public class MutableBoundedInterval {

    private double start;
    private double extent;
    private double minimum;
    private double maximum;
    private final double minimumExtent;
    private final double maximumExtent;
    /**
     * This list is copied before listeners are called, so listeners may add or remove listeners
     * during a call.
     */
    private final Vector listeners = new Vector();

    /**
     * No value is checked. A negative extent, or a minimum above the maximum, is kept as given.
     */
    public MutableBoundedInterval(double start, double extent, double minimum, double maximum, double minimumExtent, double maximumExtent) {
        this.start = start;
        this.extent = extent;
        this.minimum = minimum;
        this.maximum = maximum;
        this.minimumExtent = minimumExtent;
        this.maximumExtent = maximumExtent;
    }

    public double getStart() {
        return start;
    }

    public double getExtent() {
        return extent;
    }

    /**
     * With a negative extent the end lies below the start, for example start 40 and extent -10
     * give end 30.
     */
    public double getEnd() {
        return start + extent;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getMinimumExtent() {
        return minimumExtent;
    }

    public double getMaximumExtent() {
        return maximumExtent;
    }

    public void setValue(double start, double extent) {
        set(start, extent, minimum, maximum);
    }

    public void setMinMax(double minimum, double maximum) {
        set(start, extent, minimum, maximum);
    }

    public void setMinimum(double minimum) {
        set(start, extent, minimum, maximum);
    }

    public void setMaximum(double maximum) {
        set(start, extent, minimum, maximum);
    }

    /**
     * Stores the values and, when any of them changed, tells the listeners the old and new start
     * and end; a change of the bounds alone is told too.
     */
    private void set(double start, double extent, double minimum, double maximum) {
        // Exact comparison: setting the same values again fires no event.
        if (start == this.start && extent == this.extent && minimum == this.minimum && maximum == this.maximum) {
            return;
        }
        // The event is built before the fields change, so it carries the old start and end. A
        // change of the bounds alone gives equal old and new values.
        final IntervalEvent event = new IntervalEvent(this, getStart(), getEnd(), start, start + extent);
        this.start = start;
        this.extent = extent;
        this.minimum = minimum;
        this.maximum = maximum;
        // Listeners are called on a shallow copy, so one that adds or removes listeners does not
        // disturb this loop.
        final Enumeration enumeration = ((Vector) listeners.clone()).elements();
        while (enumeration.hasMoreElements()) {
            ((IntervalListener) enumeration.nextElement()).intervalChanged(event);
        }
    }

    public void addIntervalListener(IntervalListener listener) {
        // Adding the same listener twice makes it get called twice.
        listeners.addElement(listener);
    }

    public void removeIntervalListener(IntervalListener listener) {
        // Vector.removeElement removes only the first occurrence.
        listeners.removeElement(listener);
    }

    public String toString() {
        return getClass().getSimpleName() + "[start=" + start + ", end=" + getEnd() + ", minimum=" + minimum + ", maximum=" + maximum + "]";
    }
}
