/*
 * Paints a range slider with Synthetica's scroll bar and arrow button painters, which need a
 * component to build their context from. Two components that are never shown supply that context:
 * a JScrollBar for the track and thumb, and a JButton for the arrow buttons. paint() copies the
 * slider's orientation and size onto the scroll bar before the base class runs the paint
 * callbacks, so the thumb border sees the current orientation. The static get helpers read
 * UIManager keys, trying a key suffixed with the component's name before the plain key.
 */
package com.daltevex.slider.plaf.synth;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.range.JRangeSlider;
import com.daltevex.slider.range.RangeSliderModel;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.painter.ArrowButtonPainter;
import de.javasoft.plaf.synthetica.painter.ScrollBarPainter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.RasterFormatException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Synthetica-specific implementation of RangeSliderUI.
 */
public class SynthRangeSliderUI extends BasicRangeSliderUI {

    private static final SynthRangeSliderUI INSTANCE = new SynthRangeSliderUI();

    /**
     * Never displayed; its orientation and size are reset from the slider on every paint, and it
     * is the component the Synthetica context is created from.
     */
    private final JScrollBar scrollBar = new JScrollBar();
    private final JButton arrowButton = new JButton();

    public SynthRangeSliderUI() {
        arrowButton.setEnabled(true);
        arrowButton.setFocusable(false);
        // get() suffixes lookups with this name, so a key "K" is first tried as
        // "K.ScrollBar.button".
        arrowButton.setName("ScrollBar.button");
        arrowButton.setDefaultCapable(false);
        scrollBar.add(arrowButton);

        // These replace colour fields inherited from the basic UI.
        backgroundControlColor = new Color(189, 218, 240);
        thumbColor = new Color(189, 218, 240);
        backgroundColor = new Color(220, 235, 246);

    }

    @Override
    public void paint(Graphics g, JComponent c) {
        // The slider's orientation is mapped onto the scroll bar before super.paint, because
        // paintThumb reads it back from the scroll bar.
        scrollBar.setOrientation(((JRangeSlider)c).getOrientation() == SwingConstants.HORIZONTAL ? JScrollBar.HORIZONTAL : JScrollBar.VERTICAL);
        scrollBar.setSize(c.getSize());
        super.paint(g, c);
    }

    /**
     * Every component gets the same shared instance, so the scroll bar and button are reconfigured
     * on each paint rather than held per slider.
     */
    public static ComponentUI createUI(JComponent c) {
        return INSTANCE;
    }

    @Override
    public void paintRange(RangeSliderModel rsm, JRangeSlider slider, Graphics graphics, int aHilightEnd, Rectangle rangeBounds, Rectangle trackBounds) {
        // When a histogram renderer is set, the histogram replaces the Synthetica track entirely.
        if (slider.isPaintTrack()) {
            if (slider.getHistogramRenderer() != null) {
                paintHistogram(rsm, slider, graphics, rangeBounds);
            } else {
                int x = trackBounds.x;
                int y = trackBounds.y;
                int width = trackBounds.width;
                int height = trackBounds.height;

                SynthContext cx = SyntheticaLookAndFeel.createContext(scrollBar, Region.SCROLL_BAR, SynthConstants.DEFAULT);
                ScrollBarPainter.getInstance().paintScrollBarTrackBackground(cx, graphics, x, y, width, height);
                // The border is drawn around the selected range, not around the whole track.
                ScrollBarPainter.getInstance().paintScrollBarTrackBorder(cx, graphics, rangeBounds.x, rangeBounds.y, rangeBounds.width, rangeBounds.height);
            }
        }
    }

    @Override
    public void paintThumb(JRangeSlider slider, Graphics graphics, int aHilightEnd, Rectangle aThumbRect) {
        if (slider.isPaintThumb() && slider.getHistogramRenderer() == null) {
            // An empty thumb rectangle or a disabled slider paints no thumb at all.
            if (aThumbRect.isEmpty() || !slider.isEnabled()) return;

            int x = aThumbRect.x;
            int y = aThumbRect.y;
            int width = aThumbRect.width;
            int height = aThumbRect.height;

            SynthContext cx = SyntheticaLookAndFeel.createContext(scrollBar, Region.SCROLL_BAR, SynthConstants.DEFAULT);
            ScrollBarPainter.getInstance().paintScrollBarThumbBackground(cx, graphics, x, y, width, height, (slider.getOrientation() == SwingConstants.HORIZONTAL ? JScrollBar.HORIZONTAL : JScrollBar.VERTICAL));
            // The background takes its orientation from the slider, and the border takes it from
            // the scroll bar set in paint().
            ScrollBarPainter.getInstance().paintScrollBarThumbBorder(cx, graphics, aThumbRect.x, aThumbRect.y, aThumbRect.width, aThumbRect.height, scrollBar.getOrientation());
        }
    }

    @Override
    public void paintArrowButton(JComponent slider, Graphics graphics, int aDirection, Rectangle rectangle) {
        int x = rectangle.x;
        int y = rectangle.y;
        int width = rectangle.width;
        int height = rectangle.height;
        // The direction is stored on the shared button before the context is created, so the
        // painters can read it.
        arrowButton.putClientProperty("__arrow_direction__", aDirection);
        arrowButton.setSize(width, height);
        arrowButton.validate();

        SynthContext cx = SyntheticaLookAndFeel.createContext(arrowButton, Region.ARROW_BUTTON, SynthConstants.ENABLED);
        try {
            ArrowButtonPainter.getInstance().paintArrowButtonBackground(cx, graphics, x, y, width, height);
            ArrowButtonPainter.getInstance().paintArrowButtonBorder(cx, graphics, x, y, width, height);
            ArrowButtonPainter.getInstance().paintArrowButtonForeground(cx, graphics, x, y, width, height, aDirection);
        } catch (IllegalArgumentException iae) {
             iae.printStackTrace();
        } catch (RasterFormatException rfe) {
             rfe.printStackTrace();
        }
    }

    public static String getString(String key, Component c) {
        return (String)get(key, c);
    }

    /**
     * A missing or null entry gives zero insets, so callers never get null.
     */
    public static Insets getInsets(String key, Component c) {
        Insets insets = (Insets) get(key, c);
        if (insets != null) {
            return insets;
        } else {
            return new Insets(0, 0, 0, 0);
        }
    }

    /**
     * For key "Foo" and a component named "ScrollBar.button", "Foo.ScrollBar.button" is tried
     * first, then "Foo"; an unnamed component reads only "Foo".
     */
    public static Object get(String key, Component c) {
        String suffix = c.getName();
        if (suffix == null) {
            return UIManager.get(key);
        }
        Object value = UIManager.get(key + "." + suffix);
        if (value != null) {
            return value;
        }
        return UIManager.get(key);
    }

}
