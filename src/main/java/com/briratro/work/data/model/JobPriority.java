/*
 * Enumerates job priority levels, each holding a short label, a long label and a color resource.
 * NO_PRIORITY uses an empty string for both labels, and an integer priority maps back to a level
 * through its ordinal.
 */
package com.briratro.work.data.model;

import com.briratro.mobile.work.R;

public enum JobPriority {
    NO_PRIORITY(R.string.empty_string, R.string.empty_string, R.color.job_priority_none),
    LOW(R.string.com_low_priority, R.string.com_low_long_priority, R.color.job_priority_low),
    MEDIUM(R.string.com_medium_priority, R.string.com_medium_long_priority, R.color.job_priority_medium),
    HIGH(R.string.com_high_priority, R.string.com_high_long_priority, R.color.job_priority_high);

    private final int labelRes;
    private final int longLabelRes;
    private final int colorRes;

    private JobPriority(final int labelRes, final int longLabelRes, final int colorRes) {
        this.labelRes = labelRes;
        this.longLabelRes = longLabelRes;
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getLongLabelRes() {
        return longLabelRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    /**
     * Depends on NO_PRIORITY being declared first, so that every other level has a larger ordinal;
     * reordering the constants would change the result.
     */
    public boolean hasPriority() {
        return this.ordinal() > NO_PRIORITY.ordinal();
    }

    /**
     * Scans values() in order; any number outside 0 to 3, such as -1 or 7, falls back to
     * NO_PRIORITY instead of throwing.
     */
    public static JobPriority fromOrdinal(final int priority) {
        for (JobPriority p : values()) {
            if (p.ordinal() == priority) {
                return p;
            }
        }
        return NO_PRIORITY;
    }
}
