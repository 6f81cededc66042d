package com.daltevex.interval;

import java.util.EventListener;

/**
 * Listener for changes of a {@link MutableBoundedInterval}.
 */
public interface IntervalListener extends EventListener {

    /**
     * Called once per effective change, after the interval already holds the new values.
     */
    public void intervalChanged(IntervalEvent intervalEvent);
}
