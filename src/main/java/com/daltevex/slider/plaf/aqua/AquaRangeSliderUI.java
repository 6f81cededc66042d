/*
 * Takes its three colours from UIManager's control keys when constructed and leaves all painting
 * and dragging to BasicRangeSliderUI.
 */
package com.daltevex.slider.plaf.aqua;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.UIManager;

/**
 * Aqua implementation of RangeSliderUI.
 */
public class AquaRangeSliderUI extends BasicRangeSliderUI {

    public AquaRangeSliderUI() {
        backgroundControlColor = UIManager.getColor("control");
        thumbColor = UIManager.getColor("controlShadow");
        backgroundColor = UIManager.getColor("controlHighlight");
    }
}
