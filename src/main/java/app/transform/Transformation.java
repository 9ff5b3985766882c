package app.transform;

/**
 * A transformation applied to a decoded image; it declares no members.
 */
public interface Transformation {
}
