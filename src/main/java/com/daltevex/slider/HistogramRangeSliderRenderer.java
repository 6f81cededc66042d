package com.daltevex.slider;

import com.daltevex.slider.range.JRangeSlider;
import com.daltevex.util.math.histogram.Histogram;

import java.awt.Component;

/**
 * Gives the component that paints a histogram in the range of a slider.
 */
public interface HistogramRangeSliderRenderer {

    /**
     * The component is sized to the range and painted straight away. Returning null paints
     * nothing.
     */
    Component getRangeSliderHistogramRendererComponent(JRangeSlider slider, Histogram histogram);
}
