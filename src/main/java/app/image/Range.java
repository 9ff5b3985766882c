package app.image;

import app.base.Preconditions;

import java.util.Locale;

/**
 * A range of int values between a lower and an upper bound.
 * An upper bound of {@link Integer#MAX_VALUE} is left out of the string form.
 */
public class Range {
    /**
     * Bounds are inclusive; the constructor does not check that min is at most max.
     */
    public final int min;
    public final int max;

    public Range(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * The upper bound is Integer.MAX_VALUE, so atLeast(5) prints as "5-".
     */
    public static Range atLeast(int min) {
        Preconditions.checkArgument(min >= 0);
        return new Range(min, Integer.MAX_VALUE);
    }

    public static Range atMost(int max) {
        Preconditions.checkArgument(max > 0);
        return new Range(0, max);
    }

    private static String formatBound(int bound) {
        return bound == Integer.MAX_VALUE ? "" : Integer.toString(bound);
    }

    /**
     * True when the given range lies inside this one, bounds included; a null range is never
     * contained.
     */
    public boolean contains(Range range) {
        return range != null && min <= range.min && max >= range.max;
    }

    @Override
    public String toString() {
        return String.format((Locale) null, "%s-%s", formatBound(min), formatBound(max));
    }
}
