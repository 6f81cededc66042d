/*
 * Checks how BoundedIntervalRangeSliderAdapter maps a MutableBoundedInterval onto the range slider
 * model: current ends, extents from constructor factors, limits with enable flags, reset, inverted
 * scale and the forwarding of interval changes. Each test gets a fresh interval from 10 to 25
 * within 0..100, and the listener sorts the events into range changes and scale changes.
 */
package com.daltevex.slider.range;

import static org.junit.Assert.*;

import com.daltevex.interval.MutableBoundedInterval;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BoundedIntervalRangeSliderAdapterTest {

    /**
     * Start 10 and extent 15 give the ends 10 and 25; extents of 0 mean no limit.
     */
    private final MutableBoundedInterval interval = new MutableBoundedInterval(10, 15, 0, 100, 0, 0);
    private final BoundedIntervalRangeSliderAdapter adapter = new BoundedIntervalRangeSliderAdapter(interval);
    private final List<RangeSliderEvent> changed = new ArrayList<RangeSliderEvent>();
    private final List<RangeSliderEvent> scaled = new ArrayList<RangeSliderEvent>();

    {
        // Registered in an instance initializer, so the fresh instance JUnit makes for each test
        // records only that test's events.
        adapter.addSliderListener(new RangeSliderListener() {
            public void sliderChanged(RangeSliderEvent event) {
                changed.add(event);
            }

            public void sliderScaleChanged(RangeSliderEvent event) {
                scaled.add(event);
            }
        });
    }

    @Test
    public void valuesAndExtents() {
        // Ends given high first: the start becomes 30, the current maximum 20, and
        // getCurrentExtent their distance 10, while getExtent is the bounds' span of 100.
        adapter.setValues(null, 30, 20);
        assertEquals(30, interval.getStart(), 0);
        assertEquals(20, adapter.getCurrentMaximum(), 0);
        assertEquals(10, adapter.getCurrentExtent(), 0);
        assertEquals(100, adapter.getExtent(), 0);
        // Factors 0 and 1: the interval's minimum extent, and the whole span.
        assertEquals(0, adapter.getMinimumExtent(), 0);
        assertEquals(100, adapter.getMaximumExtent(), 0);
        MutableBoundedInterval limited = new MutableBoundedInterval(0, 10, 0, 100, 5, 30);
        // Factors 0 and 0 take the interval's own limits, 5 and 30.
        assertEquals(5, new BoundedIntervalRangeSliderAdapter(limited, 0, 0).getMinimumExtent(), 0);
        assertEquals(30, new BoundedIntervalRangeSliderAdapter(limited, 0, 0).getMaximumExtent(), 0);
        // An interval maximum extent of 0, meaning no limit, becomes Double.MAX_VALUE.
        assertEquals(Double.MAX_VALUE, new BoundedIntervalRangeSliderAdapter(interval, 0, 0).getMaximumExtent(), 0);
        // Other factors divide the span: 100 / 4 = 25 and 100 / 2 = 50.
        assertEquals(25, new BoundedIntervalRangeSliderAdapter(interval, 4, 2).getMinimumExtent(), 0);
        assertEquals(50, new BoundedIntervalRangeSliderAdapter(interval, 4, 2).getMaximumExtent(), 0);
    }

    @Test
    public void limitsFallBackToTheBoundsWhileTheirFlagIsOff() {
        // Setting a limit also turns it on.
        adapter.setLowerMinimumValue(5);
        adapter.setUpperMaximumValue(90);
        assertEquals(5, adapter.getLowerMinimumValue(), 0);
        // Limits that were never set report the bounds: lower maximum 100, upper minimum 0.
        assertEquals(100, adapter.getLowerMaximumValue(), 0);
        assertEquals(0, adapter.getUpperMinimumValue(), 0);
        assertEquals(90, adapter.getUpperMaximumValue(), 0);
        adapter.setLowerMinimumEnabled(false);
        // Once turned off, the lower minimum falls back to the bound 0.
        assertEquals(0, adapter.getLowerMinimumValue(), 0);
    }

    @Test
    public void resetByDefaultAndByAStrategy() {
        BoundedIntervalRangeSliderAdapter limited = new BoundedIntervalRangeSliderAdapter(new MutableBoundedInterval(40, 10, 0, 100, 0, 30), 0, 0);
        // The default reset puts the range at the minimum 0 and widens it to the maximum extent
        // 30.
        limited.reset(null);
        assertEquals(0, limited.getCurrentMinimum(), 0);
        assertEquals(30, limited.getCurrentMaximum(), 0);
        adapter.setResetStrategy(new BoundedIntervalRangeSliderAdapter.ResetStrategy() {
            public void reset() {
                adapter.setValues(null, 0, 100);
            }
        });
        // 10 to 25 is not the full range of 0..100, and the strategy above makes it full.
        assertFalse(adapter.isFullRange());
        adapter.reset(null);
        assertTrue(adapter.isFullRange());
    }

    @Test
    public void invertedScaleTurnsFullRangeRound() {
        // A minimum of 100 above a maximum of 0 makes the scale inverted, and 100 to 0 counts as
        // full because the comparisons turn round.
        BoundedIntervalRangeSliderAdapter inverted = new BoundedIntervalRangeSliderAdapter(new MutableBoundedInterval(100, -100, 100, 0, 0, 0));
        assertTrue(inverted.isInvertedScale());
        assertTrue(inverted.isFullRange());
        // 90 lies inside 100, so the range is no longer full.
        inverted.setValues(null, 90, 0);
        assertFalse(inverted.isFullRange());
        assertFalse(adapter.isInvertedScale());
    }

    @Test
    public void intervalChangesReachTheListenersNewValuesFirst() {
        adapter.setValues(null, 30, 50);
        // The same values again bring no event, so the two events are the first call and the
        // bounds change below, which also arrives as a range change.
        adapter.setValues(null, 30, 50);
        adapter.setMinMax(null, -10, 110);
        assertEquals(2, changed.size());
        RangeSliderEvent event = changed.get(0);
        assertSame(adapter, event.getModel());
        // New values 30 and 50 come first, then the old ends 10 and 25.
        assertArrayEquals(new double[] {30, 50, 10, 25}, new double[] {event.getNewMinimum(), event.getNewMaximum(), event.getOldMinimum(), event.getOldMaximum()}, 0);
        assertEquals(-10, adapter.getMinimum(), 0);
    }

    @Test
    public void setBoundedRangeModelTellsTheOldAndNewBounds() {
        MutableBoundedInterval other = new MutableBoundedInterval(0, 10, -50, 50, 0, 0);
        // Swapping the interval reports the bounds as a scale change: new -50 and 50, old 0 and
        // 100.
        adapter.setBoundedRangeModel(other);
        RangeSliderEvent event = scaled.get(0);
        assertArrayEquals(new double[] {-50, 50, 0, 100}, new double[] {event.getNewMinimum(), event.getNewMaximum(), event.getOldMinimum(), event.getOldMaximum()}, 0);
        // The old interval is no longer listened to.
        interval.setValue(1, 2);
        assertTrue(changed.isEmpty());
        try {
            // A null interval is refused with a runtime exception.
            adapter.setBoundedRangeModel(null);
            fail();
        } catch (RuntimeException expected) {
        }
        // Changes of the new interval are forwarded: start 5 plus extent 10 gives the maximum 15.
        other.setValue(5, 10);
        assertEquals(1, changed.size());
        assertEquals(15, adapter.getCurrentMaximum(), 0);
    }
}
