/*
 * Checks painting under a look and feel loaded by class name, and the key lookup of
 * SynthRangeSliderUI.getString. The cross-platform look and feel is restored after each test, so
 * later tests do not inherit the switch.
 */
package com.daltevex.slider.plaf.synth;

import static com.daltevex.slider.range.JRangeSliderTest.sized;
import static org.junit.Assert.*;

import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.slider.range.BoundedIntervalRangeSliderAdapter;
import com.daltevex.slider.range.JRangeSlider;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class SynthRangeSliderUITest {

    @After
    public void restore() throws Exception {
        // Runs after a failing test too, so the switched look and feel does not leak.
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }

    @Test
    public void paintsThroughTheSyntheticaPainters() throws Exception {
        // Throws if that class is not on the class path, which fails the test.
        UIManager.setLookAndFeel("de.javasoft.plaf.synthetica.SyntheticaLookAndFeel");
        JRangeSlider slider = sized(new BoundedIntervalRangeSliderAdapter(new MutableBoundedInterval(25, 50, 0, 100, 0, 0)), SwingConstants.HORIZONTAL);
        BufferedImage image = new BufferedImage(200, 20, BufferedImage.TYPE_INT_RGB);
        slider.paint(image.getGraphics());
        // Track, thumb and both arrows are painted over the black image.
        for (int x : new int[] {30, 50, 100, 150}) {
            // 30 is the track, 50 and 150 the arrow rectangles and 100 the thumb, in the 200-pixel
            // layout.
            assertNotEquals(Color.BLACK.getRGB(), image.getRGB(x, 10));
        }
        final JLabel histogram = new JLabel();
        histogram.setOpaque(true);
        histogram.setBackground(Color.RED);
        slider.setHistogramRenderer((s, h) -> histogram);
        // Painted again onto the same image; the red renderer now covers the thumb's pixel.
        slider.paint(image.getGraphics());
        assertEquals(Color.RED.getRGB(), image.getRGB(100, 10));
    }

    @Test
    public void getLooksUpTheNamedKeyFirst() {
        // The plain key, and a key for components named "named".
        UIManager.put("RangeSliderTest", "plain");
        UIManager.put("RangeSliderTest.named", "named");
        JLabel component = new JLabel();
        // An unnamed component gets the plain key's value.
        assertEquals("plain", SynthRangeSliderUI.getString("RangeSliderTest", component));
        component.setName("named");
        // The key joined by "." to the component's name wins when that key exists.
        assertEquals("named", SynthRangeSliderUI.getString("RangeSliderTest", component));
        component.setName("other");
        // A name without its own key falls back to the plain key.
        assertEquals("plain", SynthRangeSliderUI.getString("RangeSliderTest", component));
    }
}
