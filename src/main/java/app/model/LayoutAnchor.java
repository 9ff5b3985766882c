package app.model;

/**
 * The anchor a LayoutSnapshot is taken against; it declares no members.
 */
public class LayoutAnchor {
}
