package com.daltevex.util.math.histogram;

/**
 * Counts values into bins of equal width between a minimum and a maximum. Values outside these
 * bounds are not counted; the maximum itself falls into the last bin.
 */
public class Histogram {

    private final double minimum;
    private final double maximum;
    private final int[] counts;

    public Histogram(double minimum, double maximum, int binCount) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.counts = new int[binCount];
    }

    public void add(double value) {
        // Both bounds are inclusive.
        if (value < minimum || value > maximum) {
            return;
        }
        // For example, 0 to 100 with 25 bins puts 50 into bin 12. 100 gives bin 25, which the next
        // line pulls back to 24.
        int bin = (int) ((value - minimum) / (maximum - minimum) * counts.length);
        counts[Math.min(bin, counts.length - 1)]++;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public int getBinCount() {
        return counts.length;
    }

    public int getCount(int bin) {
        return counts[bin];
    }
}
