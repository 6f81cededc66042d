/*
 * Takes its three colours from the current Metal theme when constructed and leaves all painting
 * and dragging to BasicRangeSliderUI.
 */
package com.daltevex.slider.plaf.metal;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Metal implementation of RangeSliderUI.
 */
public class MetalRangeSliderUI extends BasicRangeSliderUI {

    public MetalRangeSliderUI() {
        backgroundControlColor = MetalLookAndFeel.getControl();
        thumbColor = MetalLookAndFeel.getPrimaryControl();
        backgroundColor = MetalLookAndFeel.getControlHighlight();
    }
}
