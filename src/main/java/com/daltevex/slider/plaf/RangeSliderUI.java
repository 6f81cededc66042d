package com.daltevex.slider.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * Pluggable look and feel interface for range sliders.
 */
public abstract class RangeSliderUI extends ComponentUI {
}
