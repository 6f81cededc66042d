/*
 * A Swing range slider that draws the model's current range as a track between two square end
 * handles. updateRectangles recomputes the handle, range, thumb and track rectangles from the
 * model and the component size; it runs on model events, on show and resize, in addNotify and when
 * the model is set. updateUI installs the UI registered for "MRangeSliderUI", or otherwise one
 * chosen by the look and feel. toScreen and toWorld convert between model values and pixel offsets
 * along a screen range, which is the length minus two handle thicknesses. The getters return the
 * live rectangles, which are changed in place.
 */
package com.daltevex.slider.range;

import com.daltevex.helper.LookAndFeelHelper;
import com.daltevex.slider.HistogramRangeSliderRenderer;
import com.daltevex.slider.JSliderView;
import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.plaf.aqua.AquaRangeSliderUI;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.metal.MetalRangeSliderUI;
import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;
import com.daltevex.slider.plaf.windows.WindowsRangeSliderUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Implementation of range sliders.
 */
public class JRangeSlider extends JSliderView {

    protected boolean leftToRight = true;
    public static final String uiClassID = "MRangeSliderUI";
    protected Rectangle thumbBounds = new Rectangle();
    protected Rectangle trackBounds = new Rectangle();
    private int orientation;
    protected RangeSliderModel rangeSliderModel;
    protected Rectangle minRectangle = new Rectangle();
    protected Rectangle maxRectangle = new Rectangle();
    protected Rectangle rangeRectangle = new Rectangle();
    private HistogramRangeSliderRenderer histogramRenderer;

    /**
     * Value and scale changes both move the handles, so each recomputes the layout and repaints.
     */
    private final RangeSliderListener rangeSliderListener = new RangeSliderListener() {
        public void sliderChanged(RangeSliderEvent event) {
            updateRectangles();
            repaint();
        }


        public void sliderScaleChanged(RangeSliderEvent event) {
            updateRectangles();
            repaint();
        }
    };
    /**
     * While false, the clamped accessors pin current values that fall outside the bounds onto the
     * bounds.
     */
    private boolean unclamped = false;

    public JRangeSlider(int orientation) {
        super();
        // The UI is installed before the orientation field is assigned, so during installation it
        // still reads 0, which is SwingConstants.HORIZONTAL.
        updateUI();
        this.orientation = orientation;
        // The rectangles depend on the component size, so they are recomputed when the slider is
        // shown or resized.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                updateRectangles();
                repaint();
            }


            public void componentResized(ComponentEvent e) {
                updateRectangles();
                repaint();
            }
        });
    }

    public JRangeSlider(RangeSliderModel rangeSliderModel, int orientation) {
        this(orientation);
        setRangeSliderModel(rangeSliderModel);
    }

    /**
     * Same effect as setRangeSliderModel; a null model throws NullPointerException at
     * addSliderListener, after the old listener has been removed and the field set.
     */
    public void setModel(RangeSliderModel rangeSliderModel) {
        if (this.rangeSliderModel != null) {
            this.rangeSliderModel.removeSliderListener(rangeSliderListener);
        }
        this.rangeSliderModel = rangeSliderModel;
        this.rangeSliderModel.addSliderListener(rangeSliderListener);
        updateRectangles();
    }


    public void addNotify() {
        // The component may have been sized by now, so the layout is recomputed.
        super.addNotify();
        updateRectangles();
    }


    public void setUI(RangeSliderUI UI) {
        super.setUI(UI);
    }




    public void updateUI() {
        // A UI registered under the class ID wins; otherwise the look-and-feel checks run in order
        // Synth, Metal, Windows, Aqua, with the basic UI as the fallback.
        if (UIManager.get(getUIClassID()) != null) {
            setUI((RangeSliderUI)UIManager.getUI(this));
        } else {
            if (LookAndFeelHelper.isSynth()) {
                setUI(new SynthRangeSliderUI());
            } else {
                if (LookAndFeelHelper.isMetal()) {
                    setUI(new MetalRangeSliderUI());
                } else {
                    if (LookAndFeelHelper.isWindows()) {
                        setUI(new WindowsRangeSliderUI());
                    } else {
                        if (LookAndFeelHelper.isAqua()) {
                            setUI(new AquaRangeSliderUI());
                        } else {
                            setUI(new BasicRangeSliderUI());
                        }
                    }
                }
            }
        }
    }


    public RangeSliderUI getUI() {
        return (RangeSliderUI)ui;
    }


    public String getUIClassID() {
        return uiClassID;
    }


    public int getOrientation() {
        return orientation;
    }


    public Rectangle getTrackBounds() {
        return trackBounds;
    }


    public Rectangle getThumbBounds() {
        return thumbBounds;
    }


    public Rectangle getMinBounds() {
        return minRectangle;
    }


    public Rectangle getMaxBounds() {
        return maxRectangle;
    }

    public void setRangeSliderModel(RangeSliderModel model) {
        if (rangeSliderModel != null) {
            rangeSliderModel.removeSliderListener(rangeSliderListener);
        }
        rangeSliderModel = model;
        rangeSliderModel.addSliderListener(rangeSliderListener);
        updateRectangles();
    }

    public RangeSliderModel getRangeSliderModel() {
        return rangeSliderModel;
    }


    public Dimension getMinimumSize() {
        // With ScrollBar.width 17 a vertical slider needs 17 x 61 (3 * 17 + 10); without the entry
        // it falls back to 16 x 48, or 48 x 16 horizontally.
        if (UIManager.get("ScrollBar.width") != null) {
            int size = ((Integer)UIManager.get("ScrollBar.width")).intValue();
            if (getOrientation() == SwingConstants.VERTICAL) {
                return new Dimension(size, size * 3 + 10);
            } else {
                return new Dimension(size * 3 + 10, size);
            }
        } else {
            if (getOrientation() == SwingConstants.VERTICAL) {
                return new Dimension(16, 48);
            } else {
                return new Dimension(48, 16);
            }
        }
    }


    public Dimension getPreferredSize() {
        // The preferred size is the minimum size, so layouts do not stretch the slider by default.
        return getMinimumSize();
    }


    public void updateRectangles() {
        // The end rectangles are square, with a side equal to the slider's thickness. Vertically,
        // higher values sit nearer the top, so the minimum rectangle is pushed down by one
        // thickness below its screen position. Without a model they stay as they are.
        if (rangeSliderModel == null) {
            return;
        }
        if (getOrientation() == SwingConstants.VERTICAL) {
            final Dimension s = getSize();
            int length = s.width;
            int thickness = length;
            // Example: size 20 x 200, model 0..100, current 25..75, screen range 160: max y =
            // toScreen(75) = 40 and min y = 20 + toScreen(25) = 140.
            int minPosition = thickness + toScreen(clampedMinimum());
            int maxPosition = toScreen(clampedMaximum());
            maxRectangle.setBounds(0, maxPosition, length, thickness);
            minRectangle.setBounds(0, minPosition, length, thickness);
        } else {
            final Dimension s = getSize();
            int length = s.height;
            int thickness = length;
            // Example: size 200 x 20, model 0..100, current 25..75, screen range 160: min x =
            // toScreen(25) = 40 and max x = 20 + toScreen(75) = 140.
            int minPosition = toScreen(clampedMinimum());
            int maxPosition = thickness + toScreen(clampedMaximum());
            maxRectangle.setBounds(maxPosition, 0, thickness, length);
            minRectangle.setBounds(minPosition, 0, thickness, length);
        }

        if (getOrientation() == SwingConstants.VERTICAL) {
            final Dimension s = getSize();
            // The track leaves one handle thickness free at each end.
            trackBounds.setBounds(0, minRectangle.height, s.width, s.height - minRectangle.height - maxRectangle.height);
            rangeRectangle.setBounds(0, maxRectangle.y + maxRectangle.height, s.width, minRectangle.y - maxRectangle.y - maxRectangle.height);
            thumbBounds.setBounds(0, maxRectangle.y + maxRectangle.height, s.width, minRectangle.y - maxRectangle.y - maxRectangle.height);
        } else {
            final Dimension s = getSize();
            trackBounds.setBounds(minRectangle.width, 0, s.width - minRectangle.width - maxRectangle.width, s.height);
            // With the horizontal example this gives x 60 and width 140 - 40 - 20 = 80: the gap
            // between the two handles.
            rangeRectangle.setBounds(minRectangle.x + minRectangle.width, 0, maxRectangle.x - minRectangle.x - minRectangle.width, s.height);
            // The thumb rectangle always equals the range rectangle.
            thumbBounds.setBounds(minRectangle.x + minRectangle.width, 0, maxRectangle.x - minRectangle.x - minRectangle.width, s.height);
        }
    }

    private double clampedMaximum() {
        // An inverted scale reverses the comparison: with bounds 100..0, a current maximum of -5
        // is pinned to 0, and on a normal scale 0..100 a value of 120 is pinned to 100.
        if (unclamped) {
            return rangeSliderModel.getCurrentMaximum();
        }
        if ((!rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMaximum() > rangeSliderModel.getMaximum())
                || (rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMaximum() < rangeSliderModel.getMaximum())) {
            return rangeSliderModel.getMaximum();
        } else {
            return rangeSliderModel.getCurrentMaximum();
        }
    }

    private double clampedMinimum() {
        // Mirrors clampedMaximum: a value below the minimum is pinned to it, or a value above it
        // when the scale is inverted.
        if (unclamped) {
            return rangeSliderModel.getCurrentMinimum();
        }
        if ((!rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMinimum() < rangeSliderModel.getMinimum())
                || (rangeSliderModel.isInvertedScale() && rangeSliderModel.getCurrentMinimum() > rangeSliderModel.getMinimum())) {
            return rangeSliderModel.getMinimum();
        } else {
            return rangeSliderModel.getCurrentMinimum();
        }
    }

    public int toScreen(double mv) {
        // Values within the bounds map to offsets from 0 to getScreenRange; the vertical case is
        // flipped so that the maximum is at 0 (the top). With a screen range of 160 and model
        // 0..100, 25 maps to 40 horizontally and to 120 vertically.
        if (getOrientation() == SwingConstants.VERTICAL) {
            double screenRange = getScreenRange();
            double modelRange = rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum();
            double pos = (modelRange - (mv - rangeSliderModel.getMinimum())) / modelRange;
            return (int)Math.round(screenRange * pos);
        } else {
            double screenRange = getScreenRange();
            double modelRange = rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum();
            double pos = (mv - rangeSliderModel.getMinimum()) / modelRange;
            return (int)Math.round(screenRange * pos);
        }
    }

    public double toWorld(int sv) {
        // This is the inverse of toScreen: the offset into the model range, plus the minimum.
        if (getOrientation() == SwingConstants.VERTICAL) {
            final Dimension s = getSize();
            int width = s.width;
            double screenRange = s.height - 2 * width;
            double pos = screenRange - sv;
            double mv = (rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum()) * pos / screenRange;
            return mv + rangeSliderModel.getMinimum();
        } else {
            final Dimension s = getSize();
            // Same screen range as getScreenRange; in the 200 x 20 example, toWorld(40) = 100 * 40
            // / 160 + 0 = 25.
            double screenRange = s.width - 2 * s.height;
            double pos = sv;
            double mv = (rangeSliderModel.getMaximum() - rangeSliderModel.getMinimum()) * pos / screenRange;
            return mv + rangeSliderModel.getMinimum();
        }

    }

    public int getScreenRange() {
        // Length minus two thicknesses: 200 x 20 gives 160; a slider shorter than twice its
        // thickness gives a negative range.
        final Dimension s = getSize();
        int width = s.width;
        int height = s.height;
        if (getOrientation() == SwingConstants.VERTICAL) {
            return height - 2 * width;
        } else {
            return width - 2 * height;
        }
    }


    /**
     * Returns the slider itself as the view's component.
     */
    public Component getComponent() {
        return this;
    }


    public Rectangle getMinRectangle() {
        return minRectangle;
    }


    public Rectangle getMaxRectangle() {
        return maxRectangle;
    }


    public Rectangle getRangeRectangle() {
        return rangeRectangle;
    }

    public HistogramRangeSliderRenderer getHistogramRenderer() {
        return histogramRenderer;
    }

    public void setHistogramRenderer(HistogramRangeSliderRenderer histogramRenderer) {
        this.histogramRenderer = histogramRenderer;
    }

    /**
     * Always true here; the UI checks it before painting the thumb.
     */
    public boolean isPaintThumb() {
        return true;
    }

    /**
     * Always true here; the UI checks it before painting the track or histogram.
     */
    public boolean isPaintTrack() {
        return true;
    }

}
