/*
 * Presents a MutableBoundedInterval as a range slider model. Reads and writes go straight to the
 * interval, and the interval's change events are re-sent to the slider listeners as
 * RangeSliderEvents. setBoundedRangeModel moves the interval listener to a new interval and sends
 * a scale-changed event. Four optional end limits fall back to the interval's bounds until they
 * are set. The extent limits come either from the interval's own limits or from its span divided
 * by a factor.
 */
package com.daltevex.slider.range;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;
import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.slider.AbstractRangeSliderModel;
import com.daltevex.util.math.histogram.Histogram;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Adapter for a {@link com.daltevex.interval.MutableBoundedInterval}.
 */
public class BoundedIntervalRangeSliderAdapter extends AbstractRangeSliderModel {

    private MutableBoundedInterval interval;
    /**
     * A factor of 0 means the interval's own minimum extent is used; otherwise the limit is span /
     * factor, e.g. span 100 and factor 4 give 25.
     */
    private final double minimumExtentFactor;
    private final double maximumExtentFactor;
    private double lowerMinimumValue;
    private double lowerMaximumValue;
    private double upperMinimumValue;
    private double upperMaximumValue;
    private boolean lowerMinimumEnabled = false;
    private boolean lowerMaximumEnabled = false;
    private boolean upperMinimumEnabled = false;
    private boolean upperMaximumEnabled = false;
    /**
     * Holds RangeSliderListeners in the order they were added; addElement does not reject
     * duplicates, so a listener added twice is called twice.
     */
    private final Vector sliderListeners;
    private Histogram histogram;

    private final IntervalListener intervalListener = new IntervalListener() {
        public void intervalChanged(IntervalEvent intervalEvent) {
            // The adapter is the event's first argument, and the new and old start and end are
            // copied unchanged from the interval event.
            fireSliderChanged(new RangeSliderEvent(BoundedIntervalRangeSliderAdapter.this, this, intervalEvent.getNewStart(), intervalEvent.getNewEnd(), intervalEvent.getOldStart(), intervalEvent.getOldEnd()));
        }
    };
    private ResetStrategy resetStrategy = new ResetStrategy() {
        public void reset() {
            // Starts the range at the minimum and caps its end at the maximum: min 0, max 100 and
            // maximum extent 30 give 0..30, while extent 200 gives 0..100.
            setValues(this, interval.getMinimum(), Math.min(interval.getMinimum() + interval.getMaximumExtent(), interval.getMaximum()));
        }
    };

    public BoundedIntervalRangeSliderAdapter(MutableBoundedInterval interval) {
        // Factors 0 and 1 take the minimum extent from the interval and allow a maximum extent of
        // the full span.
        this(interval, 0, 1);
    }

    public BoundedIntervalRangeSliderAdapter(MutableBoundedInterval interval, double minimumExtentFactor, double maximumExtentFactor) {
        this.interval = interval;
        this.minimumExtentFactor = minimumExtentFactor;
        this.maximumExtentFactor = maximumExtentFactor;
        // The listener stays on this interval until setBoundedRangeModel replaces it.
        interval.addIntervalListener(intervalListener);

        sliderListeners = new Vector();
    }

    public void setValues(Object source, double min, double max) {
        // Endpoints become a start and an extent; a max below min gives a negative extent, which
        // getCurrentExtent reports as its absolute value.
        interval.setValue(min, max - min);
    }

    public double getCurrentExtent() {
        return Math.abs(interval.getExtent());
    }

    public double getCurrentMinimum() {
        return interval.getStart();
    }

    public double getCurrentMaximum() {
        return interval.getEnd();
    }

    public double getMinimum() {
        return interval.getMinimum();
    }

    public double getMaximum() {
        return interval.getMaximum();
    }

    public void setMinMax(Object source, double minimum, double maximum) {
        interval.setMinMax(minimum, maximum);
    }

    public void setMinimum(Object source, double minimum) {
        interval.setMinimum(minimum);
    }

    public void setMaximum(Object source, double maximum) {
        interval.setMaximum(maximum);
    }

    public double getExtent() {
        // Absolute, so an inverted scale (minimum above maximum) still yields a positive span.
        return Math.abs(getMaximum() - getMinimum());
    }

    public double getLowerMinimumValue() {
        // Returns the stored limit only while its flag is on; setting a value turns the flag on,
        // and clearing the flag keeps the value so that enabling it again restores the value.
        if (lowerMinimumEnabled) {
            return lowerMinimumValue;
        } else {
            return getMinimum();
        }
    }

    public void setLowerMinimumValue(double lowerMinimumValue) {
        this.lowerMinimumValue = lowerMinimumValue;
        lowerMinimumEnabled = true;
    }

    public double getLowerMaximumValue() {
        if (lowerMaximumEnabled) {
            return lowerMaximumValue;
        } else {
            return getMaximum();
        }
    }

    public void setLowerMaximumValue(double lowerMaximumValue) {
        this.lowerMaximumValue = lowerMaximumValue;
        lowerMaximumEnabled = true;
    }

    public double getUpperMinimumValue() {
        if (upperMinimumEnabled) {
            return upperMinimumValue;
        } else {
            return getMinimum();
        }
    }

    public void setUpperMinimumValue(double upperMinimumValue) {
        this.upperMinimumValue = upperMinimumValue;
        upperMinimumEnabled = true;
    }

    public double getUpperMaximumValue() {
        if (upperMaximumEnabled) {
            return upperMaximumValue;
        } else {
            return getMaximum();
        }
    }

    public void setUpperMaximumValue(double upperMaximumValue) {
        this.upperMaximumValue = upperMaximumValue;
        upperMaximumEnabled = true;
    }

    public void setLowerMinimumEnabled(boolean lowerMinimumEnabled) {
        // Only the flag changes; the stored value is kept.
        this.lowerMinimumEnabled = lowerMinimumEnabled;
    }

    public void setLowerMaximumEnabled(boolean lowerMaximumEnabled) {
        this.lowerMaximumEnabled = lowerMaximumEnabled;
    }

    public void setUpperMinimumEnabled(boolean upperMinimumEnabled) {
        this.upperMinimumEnabled = upperMinimumEnabled;
    }

    public void setUpperMaximumEnabled(boolean upperMaximumEnabled) {
        this.upperMaximumEnabled = upperMaximumEnabled;
    }

    public void reset(Object source) {
        resetStrategy.reset();
    }

    public double getMaximumExtent() {
        // Factor 0 uses the interval's maximum extent, where 0 means unlimited and gives
        // Double.MAX_VALUE; otherwise span 100 with factor 2 gives 50.
        if (maximumExtentFactor == 0) {
            if (interval.getMaximumExtent() == 0) {
                return Double.MAX_VALUE;
            }
            return Math.abs(interval.getMaximumExtent());
        } else {
            return Math.abs(interval.getMaximum() - interval.getMinimum()) / maximumExtentFactor;
        }
    }

    public double getMinimumExtent() {
        // Factor 0 uses the interval's minimum extent, where 0 stays 0, meaning no lower limit.
        if (minimumExtentFactor == 0) {
            if (interval.getMinimumExtent() == 0) {
                return 0;
            } else {
                return Math.abs(interval.getMinimumExtent());
            }
        } else {
            return Math.abs(interval.getMaximum() - interval.getMinimum()) / minimumExtentFactor;
        }
    }

    public void setBoundedRangeModel(MutableBoundedInterval model) {
        if (model == null) {
            // A null model is refused before anything is detached, so the adapter stays on its
            // previous interval.
            throw new RuntimeException("Debug: Null range model");
        }
        if (interval != null) {
            // The old interval is detached so that its changes no longer reach this adapter's
            // listeners.
            interval.removeIntervalListener(intervalListener);
        }
        // The event is built before the assignment, so its old bounds are the previous interval's.
        RangeSliderEvent event = new RangeSliderEvent(this, this, model.getMinimum(), model.getMaximum(), interval.getMinimum(), interval.getMaximum());
        interval = model;
        interval.addIntervalListener(intervalListener);
        // The event is sent only after the new listener is attached, so listeners that react to it
        // already see the new bounds.
        fireSliderScaleChanged(event);
    }

    public void addSliderListener(RangeSliderListener listener) {
        sliderListeners.addElement(listener);
    }

    public void removeSliderListener(RangeSliderListener listener) {
        sliderListeners.removeElement(listener);
    }

    private void fireSliderChanged(RangeSliderEvent event) {
        // Listeners are called synchronously, in the order they were added.
        final Enumeration enumeration = sliderListeners.elements();
        while (enumeration.hasMoreElements()) {
            final RangeSliderListener listener = (RangeSliderListener) enumeration.nextElement();
            listener.sliderChanged(event);
        }
    }

    private void fireSliderScaleChanged(RangeSliderEvent event) {
        final Enumeration enumeration = sliderListeners.elements();
        while (enumeration.hasMoreElements()) {
            final RangeSliderListener listener = (RangeSliderListener) enumeration.nextElement();
            listener.sliderScaleChanged(event);
        }
    }

    public String toString() {
        return interval.toString();
    }

    public boolean isInvertedScale() {
        // Equal bounds count as not inverted.
        if (interval.getMinimum() > interval.getMaximum()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Replaces what reset(source) does; reset passes nothing from its source argument to the
     * strategy.
     */
    public void setResetStrategy(ResetStrategy resetStrategy) {
        this.resetStrategy = resetStrategy;
    }

    /**
     * Returns the histogram representing the distribution.
     */
    public Histogram getHistogram() {
        return histogram;
    }

    /**
     * Sets the histogram representing the distribution.
     */
    public void setHistogram(Histogram histogram) {
        this.histogram = histogram;
    }

    /**
     * Called by reset to choose the new current range.
     */
    public interface ResetStrategy {
        void reset();
    }

}
