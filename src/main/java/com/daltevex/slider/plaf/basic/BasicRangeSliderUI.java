package com.daltevex.slider.plaf.basic;

import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.range.JRangeSlider;
import com.daltevex.slider.range.RangeSliderModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Basic implementation of RangeSliderUI: paints the track, the range, the thumb and the two arrow
 * buttons in plain colours, which the subclasses set from their look and feel.
 */
public class BasicRangeSliderUI extends RangeSliderUI {

    /**
     * The highlighted end passed to paintRange and paintThumb: the part of the slider that is
     * pressed, if any.
     */
    public static final int HILIGHT_NONE = 0;
    public static final int HILIGHT_MINIMUM = 1;
    public static final int HILIGHT_MAXIMUM = 2;
    /**
     * HILIGHT_RANGE is the thumb between the two ends.
     */
    public static final int HILIGHT_RANGE = 3;

    /**
     * These are the defaults. Subclasses replace them in their constructors, before any paint.
     */
    protected Color backgroundControlColor = Color.LIGHT_GRAY;
    protected Color thumbColor = Color.GRAY;
    protected Color backgroundColor = Color.WHITE;

    public void installUI(JComponent c) {
        // c must be a JRangeSlider. Each slider gets its own handler, kept under the Handler.class
        // key so that paint and uninstallUI can find it.
        final Handler handler = new Handler((JRangeSlider) c);
        c.addMouseListener(handler);
        c.addMouseMotionListener(handler);
        c.putClientProperty(Handler.class, handler);
    }

    public void uninstallUI(JComponent c) {
        // Removing exactly the handler installUI added keeps repeated installs from stacking mouse
        // listeners.
        final Handler handler = (Handler) c.getClientProperty(Handler.class);
        c.removeMouseListener(handler);
        c.removeMouseMotionListener(handler);
        c.putClientProperty(Handler.class, null);
    }

    public void paint(Graphics g, JComponent c) {
        final JRangeSlider slider = (JRangeSlider) c;
        // paint relies on installUI having stored the handler, because the pressed part is read
        // from it.
        final int hilightEnd = ((Handler) c.getClientProperty(Handler.class)).part;
        final boolean vertical = slider.getOrientation() == SwingConstants.VERTICAL;
        // The order matters: the range first, then the thumb over it, then the arrow buttons on
        // top.
        paintRange(slider.getRangeSliderModel(), slider, g, hilightEnd, slider.getRangeRectangle(), slider.getTrackBounds());
        paintThumb(slider, g, hilightEnd, slider.getThumbBounds());
        // Each arrow points away from the range: the minimum's left or down, the maximum's right
        // or up.
        paintArrowButton(slider, g, vertical ? SwingConstants.SOUTH : SwingConstants.WEST, slider.getMinRectangle());
        paintArrowButton(slider, g, vertical ? SwingConstants.NORTH : SwingConstants.EAST, slider.getMaxRectangle());
    }

    public void paintRange(RangeSliderModel rsm, JRangeSlider slider, Graphics graphics, int aHilightEnd, Rectangle rangeBounds, Rectangle trackBounds) {
        // With track painting off nothing is drawn here, and that includes the histogram.
        if (slider.isPaintTrack()) {
            graphics.setColor(backgroundColor);
            graphics.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
            graphics.setColor(backgroundControlColor);
            graphics.fillRect(rangeBounds.x, rangeBounds.y, rangeBounds.width, rangeBounds.height);
            if (slider.getHistogramRenderer() != null) {
                paintHistogram(rsm, slider, graphics, rangeBounds);
            }
        }
    }

    protected void paintHistogram(RangeSliderModel rsm, JRangeSlider slider, Graphics graphics, Rectangle rangeBounds) {
        final Component component = slider.getHistogramRenderer().getRangeSliderHistogramRendererComponent(slider, rsm.getHistogram());
        if (component != null) {
            // The renderer is not in any container, so it is sized here. Its paint reads this
            // size.
            component.setSize(rangeBounds.width, rangeBounds.height);
            // The child Graphics is clipped and translated to the range, so the renderer
            // paints from its own origin, and it is disposed right after use.
            final Graphics g = graphics.create(rangeBounds.x, rangeBounds.y, rangeBounds.width, rangeBounds.height);
            component.paint(g);
            g.dispose();
        }
    }

    /**
     * Thumbs are skipped when a histogram renderer is set, so the histogram stays visible. A
     * pressed range is painted darker, a pressed end as a dark strip on its side of the thumb.
     */
    public void paintThumb(JRangeSlider slider, Graphics graphics, int aHilightEnd, Rectangle aThumbRect) {
        // An empty thumb rectangle paints nothing.
        if (slider.isPaintThumb() && slider.getHistogramRenderer() == null && !aThumbRect.isEmpty()) {
            final Rectangle r = aThumbRect;
            graphics.setColor(aHilightEnd == HILIGHT_RANGE ? thumbColor.darker() : thumbColor);
            graphics.fillRect(r.x, r.y, r.width, r.height);
            graphics.setColor(thumbColor.darker());
            // Width - 1 and height - 1 keep the outline inside the rectangle.
            graphics.drawRect(r.x, r.y, r.width - 1, r.height - 1);
            if (aHilightEnd == HILIGHT_MINIMUM || aHilightEnd == HILIGHT_MAXIMUM) {
                // The minimum lies left or below, the maximum right or above.
                final int strip = 4;
                if (slider.getOrientation() == SwingConstants.VERTICAL) {
                    graphics.fillRect(r.x, aHilightEnd == HILIGHT_MAXIMUM ? r.y : r.y + r.height - strip, r.width, strip);
                } else {
                    graphics.fillRect(aHilightEnd == HILIGHT_MINIMUM ? r.x : r.x + r.width - strip, r.y, strip, r.height);
                }
            }
        }
    }

    public void paintArrowButton(JComponent slider, Graphics graphics, int aDirection, Rectangle rectangle) {
        final Rectangle r = rectangle;
        graphics.setColor(backgroundControlColor);
        graphics.fillRect(r.x, r.y, r.width, r.height);
        graphics.setColor(backgroundControlColor.darker());
        graphics.drawRect(r.x, r.y, r.width - 1, r.height - 1);
        // The triangle is a third of the rectangle's smaller side, but at least 2. For example, 20
        // by 20 gives 6.
        final int size = Math.max(Math.min(r.width, r.height) / 3, 2);
        // The button is created only for paintTriangle, and the triangle is centred in the
        // rectangle.
        new BasicArrowButton(aDirection, backgroundControlColor, thumbColor, thumbColor.darker(), backgroundColor).paintTriangle(graphics, r.x + (r.width - size) / 2, r.y + (r.height - size) / 2, size, aDirection, slider.isEnabled());
    }

    /**
     * Drags the part of one slider that was pressed. Each slider has its own handler, as a UI may
     * be shared among sliders.
     */
    private static class Handler extends MouseInputAdapter {

        /**
         * part is read by paint, through the client property, to pick the highlight.
         */
        private final JRangeSlider slider;
        private int part = HILIGHT_NONE;
        private int grab;

        Handler(JRangeSlider slider) {
            this.slider = slider;
        }

        public void mousePressed(MouseEvent e) {
            // The minimum rectangle is tested first, then the maximum, then the thumb, so the
            // first hit wins where they overlap. A press on none of them leaves part at
            // HILIGHT_NONE.
            if (slider.getMinRectangle().contains(e.getPoint())) {
                part = HILIGHT_MINIMUM;
            } else if (slider.getMaxRectangle().contains(e.getPoint())) {
                part = HILIGHT_MAXIMUM;
            } else if (slider.getThumbBounds().contains(e.getPoint())) {
                part = HILIGHT_RANGE;
            } else {
                return;
            }
            // The range is held by its lower end, so its grab is measured from the minimum
            // rectangle.
            final Rectangle r = part == HILIGHT_MAXIMUM ? slider.getMaxRectangle() : slider.getMinRectangle();
            // grab is the press's offset into the grabbed rectangle along the slider. For example,
            // a press at x 45 on a rectangle at 40 gives 5.
            grab = isVertical() ? e.getY() - r.y : e.getX() - r.x;
            slider.repaint();
        }

        /**
         * With an inverted scale every value is negated, so that the same comparisons hold.
         */
        public void mouseDragged(MouseEvent e) {
            // A drag that began outside every part is ignored.
            if (part == HILIGHT_NONE) {
                return;
            }
            final RangeSliderModel model = slider.getRangeSliderModel();
            final boolean vertical = isVertical();
            // updateRectangles offsets the maximum rectangle by one thickness horizontally, and
            // the minimum rectangle vertically.
            final int offset = (part == HILIGHT_MAXIMUM) != vertical ? slider.getMinRectangle().width : 0;
            final double s = model.isInvertedScale() ? -1 : 1;
            // Horizontally, pressing the maximum rectangle at 140 with x 145 grabs 5. Dragging to
            // 129 then gives 129 - 5 - 20 = 104, the maximum's position.
            final double value = s * slider.toWorld((vertical ? e.getY() : e.getX()) - grab - offset);
            double lower = s * model.getCurrentMinimum();
            double upper = s * model.getCurrentMaximum();
            if (part == HILIGHT_MINIMUM) {
                // The lower end stays within its limits and keeps the extent between the minimum
                // and maximum extents. For example, with 25 to 75 and extents 10 to 60 it stays
                // within 15 to 65.
                lower = clamp(value, Math.max(s * model.getLowerMinimumValue(), upper - model.getMaximumExtent()), Math.min(s * model.getLowerMaximumValue(), upper - model.getMinimumExtent()));
            } else if (part == HILIGHT_MAXIMUM) {
                upper = clamp(value, Math.max(s * model.getUpperMinimumValue(), lower + model.getMinimumExtent()), Math.min(s * model.getUpperMaximumValue(), lower + model.getMaximumExtent()));
            } else {
                // The extent is kept, so the range moves without resizing and both ends stay
                // within their limits.
                final double extent = upper - lower;
                lower = clamp(value, Math.max(s * model.getLowerMinimumValue(), s * model.getUpperMinimumValue() - extent), Math.min(s * model.getLowerMaximumValue(), s * model.getUpperMaximumValue() - extent));
                upper = lower + extent;
            }
            // The model gets the values back with their sign restored, and the slider is passed
            // along.
            model.setValues(slider, s * lower, s * upper);
        }

        public void mouseReleased(MouseEvent e) {
            // Clearing part and repainting removes the highlight.
            part = HILIGHT_NONE;
            slider.repaint();
        }

        private boolean isVertical() {
            return slider.getOrientation() == SwingConstants.VERTICAL;
        }

        /**
         * When lowest exceeds highest, the result is lowest.
         */
        private static double clamp(double value, double lowest, double highest) {
            return Math.max(lowest, Math.min(highest, value));
        }
    }
}
