/*
 * Tests JRangeSlider's UI choice under each look and feel or a UIManager override, its thumb
 * rectangles for set values in both orientations, its sizes from ScrollBar.width, and that toWorld
 * undoes toScreen. restore resets every default the tests change, so none leaks into the next
 * test.
 */
package com.daltevex.slider.range;

import static org.junit.Assert.*;

import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.metal.MetalRangeSliderUI;
import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class JRangeSliderTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets this model fresh
     * even though rectanglesFollowTheModel changes its values.
     */
    private final BoundedIntervalRangeSliderAdapter model = new BoundedIntervalRangeSliderAdapter(new MutableBoundedInterval(10, 15, 0, 100, 0, 0));

    /**
     * A slider over the model, 200 by 20 pixels or 20 by 200, laid out.
     */
    public static JRangeSlider sized(RangeSliderModel model, int orientation) {
        JRangeSlider slider = new JRangeSlider(model, orientation);
        slider.setSize(orientation == SwingConstants.VERTICAL ? new Dimension(20, 200) : new Dimension(200, 20));
        slider.updateRectangles();
        return slider;
    }

    @After
    public void restore() throws Exception {
        // Putting null removes the key from the UIManager defaults, undoing the UI override and
        // the scroll bar width that tests set.
        UIManager.put(JRangeSlider.uiClassID, null);
        UIManager.put("ScrollBar.width", null);
        // Back to the cross-platform look and feel, Metal, which the first assertion of
        // uiFollowsTheLookAndFeel expects.
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }

    @Test
    public void uiFollowsTheLookAndFeel() throws Exception {
        assertEquals(MetalRangeSliderUI.class, new JRangeSlider(model, SwingConstants.HORIZONTAL).getUI().getClass());
        UIManager.setLookAndFeel("de.javasoft.plaf.synthetica.SyntheticaLookAndFeel");
        assertEquals(SynthRangeSliderUI.class, new JRangeSlider(model, SwingConstants.HORIZONTAL).getUI().getClass());
        UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
        assertEquals(BasicRangeSliderUI.class, new JRangeSlider(model, SwingConstants.HORIZONTAL).getUI().getClass());
        UIManager.put(JRangeSlider.uiClassID, SynthRangeSliderUI.class.getName());
        // With the uiClassID key set, the slider takes that class's UI, and assertSame shows
        // createUI hands back one shared instance whatever the component.
        assertSame(SynthRangeSliderUI.createUI(null), new JRangeSlider(model, SwingConstants.HORIZONTAL).getUI());
    }

    @Test
    public void rectanglesFollowTheModel() {
        JRangeSlider horizontal = sized(model, SwingConstants.HORIZONTAL);
        JRangeSlider vertical = sized(model, SwingConstants.VERTICAL);
        model.setValues(null, 25, 75);
        // 160 pixels for 100: the minimum at 40, the maximum one thickness beyond 120.
        assertEquals(new Rectangle(40, 0, 20, 20), horizontal.getMinRectangle());
        // The maximum 75 maps to 120, and its thumb sits past that point, from x 140 to 160.
        assertEquals(new Rectangle(140, 0, 20, 20), horizontal.getMaxRectangle());
        assertEquals(new Rectangle(60, 0, 80, 20), horizontal.getThumbBounds());
        // Vertical is mirrored, with values growing upward: the maximum is at 160 - 120 = 40, and
        // the minimum is at 160 - 40 = 120 plus one thickness, 140.
        assertEquals(new Rectangle(0, 40, 20, 20), vertical.getMaxRectangle());
        assertEquals(new Rectangle(0, 140, 20, 20), vertical.getMinRectangle());
        assertEquals(new Rectangle(0, 60, 20, 80), vertical.getRangeRectangle());
        // A slider made without a model may be added to a container before it gets one.
        JRangeSlider later = new JRangeSlider(SwingConstants.HORIZONTAL);
        later.addNotify();
        later.setSize(200, 20);
        later.setRangeSliderModel(model);
        // Setting the model is enough to lay out the rectangles here, with no updateRectangles
        // call.
        assertEquals(new Rectangle(40, 0, 20, 20), later.getMinRectangle());
    }

    @Test
    public void minimumSizeFromTheScrollBarWidth() {
        UIManager.put("ScrollBar.width", 16);
        // The thickness is the ScrollBar.width value, 16, and the long side is 58.
        assertEquals(new Dimension(58, 16), new JRangeSlider(model, SwingConstants.HORIZONTAL).getMinimumSize());
        assertEquals(new Dimension(16, 58), new JRangeSlider(model, SwingConstants.VERTICAL).getPreferredSize());
    }

    @Test
    public void toWorldIsTheInverseOfToScreen() {
        RangeSliderModel[] models = {new BoundedIntervalRangeSliderAdapter(new MutableBoundedInterval(30, 10, 20, 60, 0, 0)),
            new BoundedIntervalRangeSliderAdapter(new MutableBoundedInterval(50, -10, 60, 20, 0, 0))};
        for (RangeSliderModel m : models) {
            for (int orientation : new int[] {SwingConstants.HORIZONTAL, SwingConstants.VERTICAL}) {
                JRangeSlider slider = sized(m, orientation);
                for (double v = 20; v <= 60; v += 5) {
                    // The tolerance, 40.0 / 160, is one pixel's worth of value when 40 units span
                    // 160 pixels, which is what mapping to whole pixels can lose.
                    assertEquals(v, slider.toWorld(slider.toScreen(v)), 40.0 / 160);
                }
                // The minimum sits at the start of the 160-pixel track horizontally and at its
                // bottom vertically.
                assertEquals(orientation == SwingConstants.VERTICAL ? 160 : 0, slider.toScreen(m.getMinimum()));
            }
        }
    }
}
