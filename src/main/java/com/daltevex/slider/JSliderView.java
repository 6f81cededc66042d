package com.daltevex.slider;

import javax.swing.JComponent;

/**
 * Base class for slider components.
 */
public abstract class JSliderView extends JComponent {
}
