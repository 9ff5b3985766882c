/*
 * Computes ripple radii; when software rendering is forced, each result gains (1 - cos45) times
 * its second input, which is about 0.293 of that input.
 */
package ripple;

import d.c_2;

public class RippleHelper extends c_2 {

    public float getRadius() {
        throw null;
    }

    public final void setRadius(float radius) {
        throw null;
    }

    public void setMaxRadius(float maxRadius) { throw null; }


    protected RippleHelper() {
        super(null);
    }

    public static float computeRadius(float maxRadius, float density, boolean mForceSoftware) {
        if (mForceSoftware) {
            return  (float)(maxRadius + (1 - cos45) * density);
        } else {
            return maxRadius;
        }
    }

    public static float computeMaxRadius(float width, float height, boolean mForceSoftware) {
        if (mForceSoftware) {
            // For example, width 100 and height 40 give 150 + 0.293 * 40 ≈ 161.7 when forced, and
            // 150 otherwise.
            return (float)(width * 1.5f + (1 - cos45) * height);
        } else {
            return width * 1.5f;
        }
    }

    /**
     * cos 45° is about 0.7071.
     */
    static final double cos45 = Math.cos(Math.toRadians(45));
}
