/*
 * Read access to a layout's boolean flag and its dimensions.
 */
package app.model;

public interface LayoutInfo {
    BooleanFlag getFlag();

    Dimensions getDimensions();
}
