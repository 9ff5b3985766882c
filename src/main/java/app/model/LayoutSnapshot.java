/*
 * Immutable record of a layout state taken at a timestamp: its anchor, dimensions, flag and
 * minimum width and height, readable as public fields or through getters.
 */
package app.model;

public class LayoutSnapshot implements LayoutInfo {
    public final BooleanFlag flag;
    public final Dimensions dimensions;
    public final LayoutAnchor anchor;

    public final int minWidth;
    public final int minHeight;

    public final long timestamp;

    /**
     * initialDimensions becomes dimensions and initialExpanded becomes flag, and nothing checks
     * them against minWidth or minHeight.
     */
    public LayoutSnapshot(long timestamp, LayoutAnchor anchor, Dimensions initialDimensions,
                          BooleanFlag initialExpanded, int minWidth, int minHeight) {
        this.timestamp = timestamp;
        this.anchor = anchor;
        this.dimensions = initialDimensions;
        this.flag = initialExpanded;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public BooleanFlag getFlag() {
        return flag;
    }

    @Override
    public Dimensions getDimensions() {
        return dimensions;
    }

    public LayoutAnchor getAnchor() {
        return anchor;
    }
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The comparison is strict: a timestamp of 100 is older than 101 but not older than 100.
     */
    public boolean isOlderThan(long updatedTime) {
        return timestamp < updatedTime;
    }
}
