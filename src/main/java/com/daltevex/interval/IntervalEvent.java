/*
 * Immutable record of an interval's start and end before and after a change;
 * MutableBoundedInterval builds it with end = start + extent. The bounds are not carried, so a
 * change of the bounds alone arrives with equal old and new values.
 */
package com.daltevex.interval;

import java.util.EventObject;

/**
 * Tells the start and end of an interval before and after a change.
 */
public class IntervalEvent extends EventObject {

    private final double oldStart;
    private final double oldEnd;
    private final double newStart;
    private final double newEnd;

    public IntervalEvent(Object source, double oldStart, double oldEnd, double newStart, double newEnd) {
        super(source);
        this.oldStart = oldStart;
        this.oldEnd = oldEnd;
        this.newStart = newStart;
        this.newEnd = newEnd;
    }

    public double getOldStart() {
        return oldStart;
    }

    public double getOldEnd() {
        return oldEnd;
    }

    public double getNewStart() {
        return newStart;
    }

    public double getNewEnd() {
        return newEnd;
    }
}
