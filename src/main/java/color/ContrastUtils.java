package color;

import androidx.core.graphics.ColorUtils;

/**
 * Colour contrast helpers for choosing readable foregrounds (status-bar icons) over a colour.
 */
public final class ContrastUtils {

    private ContrastUtils() {
    }

    /**
     * Relative luminance of the colour, from 0 (black) to 1 (white).
     */
    public static double calculateLuminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }
}
