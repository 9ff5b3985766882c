// Stand-in: alias of com.facebook.drawee.generic.RoundingParams (Fresco 2.6.0).
package hierarchy;

public class RoundingParams {

    /**
     * Fresco keeps eight corner radii, not one.
     */
    private final float cornersRadius;

    private RoundingParams(float cornersRadius) {
        this.cornersRadius = cornersRadius;
    }

    public static RoundingParams fromCornersRadius(float radius) {
        return new RoundingParams(radius);
    }

    public float getCornersRadius() {
        return cornersRadius;
    }
}
