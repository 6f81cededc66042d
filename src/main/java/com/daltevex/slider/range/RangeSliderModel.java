/*
 * Values a range slider reads and writes: the outer bounds, the current range inside them, extent
 * limits, four optional end limits, change listeners and an optional histogram.
 */
package com.daltevex.slider.range;

import com.daltevex.util.math.histogram.Histogram;

/**
 * Data model for range sliders.
 */
public interface RangeSliderModel {

    public double getCurrentMinimum();

    public double getCurrentExtent();

    public double getCurrentMaximum();

    public double getMinimum();

    public double getMaximum();

    public double getExtent();

    public double getMinimumExtent();

    public double getMaximumExtent();

    public double getUpperMinimumValue();

    public double getUpperMaximumValue();

    public double getLowerMinimumValue();

    public double getLowerMaximumValue();

    public void setValues(Object source, double min, double max);

    public void setMinMax(Object source, double min, double max);

    public void reset(Object source);

    public void addSliderListener(RangeSliderListener listener);

    public void removeSliderListener(RangeSliderListener listener);

    /**
     * When true, JRangeSlider reverses its clamping comparisons because the minimum lies above the
     * maximum.
     */
    public boolean isInvertedScale();

    public boolean isFullRange();

    /**
     * Returns the histogram representing the distribution.
     */
    Histogram getHistogram();
}
