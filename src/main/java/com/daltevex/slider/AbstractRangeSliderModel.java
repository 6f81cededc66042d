package com.daltevex.slider;

import com.daltevex.slider.range.RangeSliderModel;

/**
 * Base class for range slider models.
 */
public abstract class AbstractRangeSliderModel implements RangeSliderModel {

    /**
     * True when the current range spans the whole bounds; with an inverted scale the comparisons
     * turn round.
     */
    public boolean isFullRange() {
        // For example, with bounds 100 to 0 the range 100 to 0 is full, but 90 to 0 is not.
        if (isInvertedScale()) {
            return getCurrentMinimum() >= getMinimum() && getCurrentMaximum() <= getMaximum();
        } else {
            return getCurrentMinimum() <= getMinimum() && getCurrentMaximum() >= getMaximum();
        }
    }
}
