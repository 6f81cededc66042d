/*
 * Drives BasicRangeSliderUI's mouse handler with synthetic press, drag and release events and
 * checks the model's range and the painted pixels. On the 200 by 20 sliders, a value v lies
 * horizontally at 1.6·v, where the minimum rectangle starts, and the maximum rectangle lies one
 * thickness of 20 past that position; vertically, v lies at 160 - 1.6·v.
 */
package com.daltevex.slider.plaf.basic;

import static com.daltevex.slider.range.JRangeSliderTest.sized;
import static org.junit.Assert.*;

import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.slider.range.BoundedIntervalRangeSliderAdapter;
import com.daltevex.slider.range.JRangeSlider;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.Test;

public class BasicRangeSliderUITest {

    // 200 by 20 pixels over 0..100, 160 pixels for 100: one pixel is 0.625.
    private final MutableBoundedInterval interval = new MutableBoundedInterval(25, 50, 0, 100, 10, 60);
    /**
     * Factors 0 and 0 take the interval's own extent limits, 10 and 60.
     */
    private final BoundedIntervalRangeSliderAdapter model = new BoundedIntervalRangeSliderAdapter(interval, 0, 0);
    private final JRangeSlider slider = basic(SwingConstants.HORIZONTAL);

    private JRangeSlider basic(int orientation) {
        JRangeSlider slider = sized(model, orientation);
        slider.setUI(new BasicRangeSliderUI());
        return slider;
    }

    /**
     * Button 1 held, one click, at the given point; dispatchEvent hands it to the slider's
     * listeners at once.
     */
    private static void mouse(JRangeSlider slider, int id, int x, int y) {
        slider.dispatchEvent(new MouseEvent(slider, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private static void drag(JRangeSlider slider, int x, int y, int toX, int toY) {
        mouse(slider, MouseEvent.MOUSE_PRESSED, x, y);
        mouse(slider, MouseEvent.MOUSE_DRAGGED, toX, toY);
        mouse(slider, MouseEvent.MOUSE_RELEASED, toX, toY);
    }

    private void assertRange(double lower, double upper) {
        assertEquals(lower, model.getCurrentMinimum(), 1e-9);
        assertEquals(upper, model.getCurrentMaximum(), 1e-9);
    }

    private static BufferedImage paint(JRangeSlider slider) {
        BufferedImage image = new BufferedImage(slider.getWidth(), slider.getHeight(), BufferedImage.TYPE_INT_RGB);
        slider.paint(image.getGraphics());
        return image;
    }

    @Test
    public void dragTheLowerEnd() {
        JRangeSlider vertical = basic(SwingConstants.VERTICAL);
        // Grabbed 5 pixels into the minimum rectangle at 40, dropped so that it starts at 72.
        drag(slider, 45, 10, 77, 10);
        // 72 pixels is 72 / 1.6 = 45, within the extent limits 15 and 65 set by the upper end at
        // 75.
        assertRange(45, 75);
        // Vertically, 45 lies at 160 - 72 = 88, and the minimum rectangle lies one thickness
        // lower, at 108.
        assertEquals(20 + 160 - 72, vertical.getMinRectangle().y);
        // A grab of 2 and the vertical offset of 20 leave 126 - 2 - 20 = 104, which is (160 - 104)
        // / 1.6 = 35.
        drag(vertical, 10, 110, 10, 126);
        assertRange(35, 75);
    }

    @Test
    public void dragTheUpperEnd() {
        // The maximum rectangle stands one thickness beyond the maximum's position of 120.
        drag(slider, 145, 10, 129, 10);
        // A grab of 5 and an offset of 20 leave 129 - 25 = 104 pixels, which is 65.
        assertRange(25, 65);
        // The vertical maximum rectangle sits at 160 - 104 = 56 with no offset; a grab of 4 leaves
        // 72, which is 55.
        drag(basic(SwingConstants.VERTICAL), 10, 60, 10, 76);
        assertRange(25, 55);
    }

    @Test
    public void dragTheRange() {
        // The range is grabbed 60 pixels into the minimum rectangle at 40; 116 - 60 = 56 moves the
        // lower end to 35 and keeps the extent of 50.
        drag(slider, 100, 10, 116, 10);
        assertRange(35, 85);
        // The lower end clamps at 100 - 50 = 50, so the upper end meets the bound.
        drag(slider, 100, 10, 190, 10);
        assertRange(50, 100);
        // Vertically the grab is 60 - 100 = -40, and 140 + 40 - 20 = 160 gives 0.
        drag(basic(SwingConstants.VERTICAL), 10, 60, 10, 140);
        assertRange(0, 50);
    }

    @Test
    public void limitsStopTheEnds() {
        // Setting the limit turns it on; the drag to 0 stops at 20, above the extent bound of 75 -
        // 60 = 15.
        model.setLowerMinimumValue(20);
        drag(slider, 45, 10, 0, 10);
        assertRange(20, 75);
        model.setUpperMaximumValue(80);
        // Stops at min(80, 20 + 60) = 80.
        drag(slider, 145, 10, 199, 10);
        assertRange(20, 80);
        // On an inverted scale, 100..0, the upper end stops at its bound of 0.
        model.setLowerMinimumEnabled(false);
        model.setUpperMaximumEnabled(false);
        interval.setMinMax(100, 0);
        // Start 40 and extent -10 give the current ends 40 and 30.
        interval.setValue(40, -10);
        // In negated values the upper end may rise only to min(0, -40 + 60) = 0, so it stops at 0.
        drag(slider, 137, 10, 199, 10);
        assertRange(40, 0);
    }

    @Test
    public void extentLimitsStopTheEnds() {
        // The lower end stops at 75 - 10 = 65, one minimum extent below the upper end.
        drag(slider, 45, 10, 199, 10);
        assertRange(65, 75);
        // Stops at the bound 100, under the extent limit 65 + 60 = 125.
        drag(slider, 145, 10, 199, 10);
        assertRange(65, 100);
        // The press at 110 lands in the minimum rectangle, now at 104, not in the thumb; the lower
        // end stops at 100 - 60 = 40.
        drag(slider, 110, 10, 0, 10);
        assertRange(40, 100);
    }

    @Test
    public void thePressedPartIsHighlighted() {
        Color thumb = new Color(paint(slider).getRGB(100, 10));
        mouse(slider, MouseEvent.MOUSE_PRESSED, 100, 10);
        // A pressed range paints the whole thumb darker.
        assertEquals(thumb.darker(), new Color(paint(slider).getRGB(100, 10)));
        mouse(slider, MouseEvent.MOUSE_RELEASED, 100, 10);
        mouse(slider, MouseEvent.MOUSE_PRESSED, 45, 10);
        BufferedImage image = paint(slider);
        // A pressed minimum adds a dark 4-pixel strip on the left of the thumb, which starts at
        // 60; the rest keeps the thumb's colour.
        assertEquals(thumb.darker(), new Color(image.getRGB(62, 10)));
        assertEquals(thumb, new Color(image.getRGB(137, 10)));
        slider.updateUI();
        slider.updateUI();
        // After two UI changes only one mouse listener remains, so uninstallUI must take off the
        // handler that installUI added.
        assertEquals(1, slider.getMouseListeners().length);
    }

    @Test
    public void paintsTheHistogramInsteadOfTheThumb() {
        BufferedImage image = paint(slider);
        // Default colours: gray thumb at 100, white track at 30 left of the minimum rectangle,
        // light gray arrow button at 42.
        assertEquals(Color.GRAY.getRGB(), image.getRGB(100, 10));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(30, 10));
        assertEquals(Color.LIGHT_GRAY.getRGB(), image.getRGB(42, 2));
        final JLabel histogram = new JLabel();
        histogram.setOpaque(true);
        histogram.setBackground(Color.RED);
        slider.setHistogramRenderer((s, h) -> histogram);
        // With a renderer the thumb is skipped, and the red component fills the range.
        assertEquals(Color.RED.getRGB(), paint(slider).getRGB(100, 10));
    }
}
