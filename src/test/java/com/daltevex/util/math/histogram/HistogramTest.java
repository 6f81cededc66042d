/*
 * Tests that values are counted into four equal bins over 10 to 20.
 */
package com.daltevex.util.math.histogram;

import static org.junit.Assert.*;

import org.junit.Test;

public class HistogramTest {

    @Test
    public void countsValuesIntoEqualBins() {
        Histogram histogram = new Histogram(10, 20, 4);
        for (double value : new double[] {9.9, 10, 12.4, 12.5, 17.5, 19.9, 20, 20.1}) {
            histogram.add(value);
        }
        // The bins are 2.5 wide, so 12.5 opens the second bin and 20 falls in the last, while 9.9
        // and 20.1 are not counted.
        assertArrayEquals(new int[] {2, 1, 0, 3}, new int[] {histogram.getCount(0), histogram.getCount(1), histogram.getCount(2), histogram.getCount(3)});
    }
}
