/*
 * Takes its three colours from UIManager's button and scroll bar keys when constructed and leaves
 * painting and dragging to BasicRangeSliderUI.
 */
package com.daltevex.slider.plaf.windows;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.UIManager;

/**
 * Windows implementation of RangeSliderUI.
 */
public class WindowsRangeSliderUI extends BasicRangeSliderUI {

    public WindowsRangeSliderUI() {
        backgroundControlColor = UIManager.getColor("Button.background");
        thumbColor = UIManager.getColor("ScrollBar.thumb");
        backgroundColor = UIManager.getColor("ScrollBar.track");
    }
}
