package com.daltevex.slider.range;

import java.util.EventListener;

/**
 * Listener for changes of a {@link RangeSliderModel}: of its current range, or of its scale.
 */
public interface RangeSliderListener extends EventListener {

    public void sliderChanged(RangeSliderEvent event);

    /**
     * Called when the bounds change. The event then carries the new and old bounds instead of the
     * range.
     */
    public void sliderScaleChanged(RangeSliderEvent event);
}
