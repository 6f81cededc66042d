/*
 * Builds a demo window on the Swing event thread in which one BoundedIntervalRangeSliderAdapter
 * over a MutableBoundedInterval is shared by a horizontal and a vertical JRangeSlider, so both
 * show one range. A seeded Gaussian sample fills a Histogram that the model carries, and the
 * horizontal slider draws it through BarRenderer. A RangeSliderListener on the model rewrites the
 * label from text() after each range or scale change.
 */
package com.daltevex.example;

import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.slider.HistogramRangeSliderRenderer;
import com.daltevex.slider.range.BoundedIntervalRangeSliderAdapter;
import com.daltevex.slider.range.JRangeSlider;
import com.daltevex.slider.range.RangeSliderEvent;
import com.daltevex.slider.range.RangeSliderListener;
import com.daltevex.util.math.histogram.Histogram;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Random;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Opens a horizontal and a vertical range slider on one model, with a label showing the range and
 * a histogram in the horizontal slider. The optional argument is a look and feel class name.
 */
public class RangeSliderExample {

    public static void main(final String[] args) throws Exception {
        // Set before invokeLater builds any component, so every slider picks up this look and
        // feel; an unknown class name makes main throw.
        if (args.length > 0) {
            UIManager.setLookAndFeel(args[0]);
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Start 20 and extent 40 give the range 20 to 60 inside bounds 0 to 100; extents
                // of 0 put no limit on the range's width.
                final BoundedIntervalRangeSliderAdapter model = new BoundedIntervalRangeSliderAdapter(new MutableBoundedInterval(20, 40, 0, 100, 0, 0));
                // 25 bins over 0..100 make each bin 4 wide, so 50.0 falls in bin 12.
                final Histogram histogram = new Histogram(0, 100, 25);
                // A fixed seed draws the same sample, so the picture is the same on each run.
                final Random random = new Random(1);
                for (int i = 0; i < 2000; i++) {
                    // Centred on 50 with spread 18; add drops draws below 0 or above 100.
                    histogram.add(50 + 18 * random.nextGaussian());
                }
                model.setHistogram(histogram);

                final JRangeSlider horizontal = new JRangeSlider(model, SwingConstants.HORIZONTAL);
                // With a renderer set, the basic UI paints the histogram in the range and skips
                // the thumb.
                horizontal.setHistogramRenderer(new BarRenderer());
                final JRangeSlider vertical = new JRangeSlider(model, SwingConstants.VERTICAL);
                final JLabel label = new JLabel(text(model), SwingConstants.CENTER);
                // Both callbacks refresh the label, since either kind of change can move the
                // values shown.
                model.addSliderListener(new RangeSliderListener() {
                    public void sliderChanged(RangeSliderEvent event) {
                        label.setText(text(model));
                    }

                    public void sliderScaleChanged(RangeSliderEvent event) {
                        label.setText(text(model));
                    }
                });

                final JFrame frame = new JFrame("JRangeSlider - " + UIManager.getLookAndFeel().getName());
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(horizontal, BorderLayout.NORTH);
                frame.add(vertical, BorderLayout.WEST);
                frame.add(label, BorderLayout.CENTER);
                frame.setSize(600, 400);
                frame.setVisible(true);
            }
        });
    }

    /**
     * Formats the current ends to one decimal in the default locale, giving "Range: 20.0 to 60.0"
     * for the starting interval.
     */
    static String text(BoundedIntervalRangeSliderAdapter model) {
        return String.format("Range: %.1f to %.1f", model.getCurrentMinimum(), model.getCurrentMaximum());
    }

    /**
     * Draws the histogram's bars where their values lie on the slider, so the range shows the
     * part of the distribution that it selects.
     */
    static class BarRenderer extends JComponent implements HistogramRangeSliderRenderer {

        /**
         * Set by each getRangeSliderHistogramRendererComponent call and read by paintComponent, so
         * that call must come before painting, as it does in the basic UI's paintHistogram.
         */
        private JRangeSlider slider;
        private Histogram histogram;

        public Component getRangeSliderHistogramRendererComponent(JRangeSlider slider, Histogram histogram) {
            this.slider = slider;
            this.histogram = histogram;
            return this;
        }

        protected void paintComponent(Graphics g) {
            g.setColor(new Color(220, 235, 246));
            g.fillRect(0, 0, getWidth(), getHeight());
            // Starts at 1 so that an empty histogram does not divide by zero below.
            int highest = 1;
            for (int i = 0; i < histogram.getBinCount(); i++) {
                highest = Math.max(highest, histogram.getCount(i));
            }
            // Width of a bin in values: (100 - 0) / 25 = 4 here.
            final double width = (histogram.getMaximum() - histogram.getMinimum()) / histogram.getBinCount();
            g.setColor(new Color(70, 110, 170));
            for (int i = 0; i < histogram.getBinCount(); i++) {
                // Bin edges are mapped to screen positions and measured from the minimum
                // rectangle's x; only x is used, so the bars suit a horizontal slider.
                final int x = slider.toScreen(histogram.getMinimum() + i * width) - slider.getMinRectangle().x;
                final int x2 = slider.toScreen(histogram.getMinimum() + (i + 1) * width) - slider.getMinRectangle().x;
                // Scaled to the tallest bin in integer pixels: 20 pixels high, count 50 and
                // highest 100 give 10.
                final int height = getHeight() * histogram.getCount(i) / highest;
                // Bars rise from the bottom edge with a one-pixel gap between them, but no bar is
                // narrower than 1.
                g.fillRect(x, getHeight() - height, Math.max(x2 - x - 1, 1), height);
            }
        }
    }
}
