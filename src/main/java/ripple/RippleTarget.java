package ripple;

import android.graphics.drawable.Drawable;

/**
 * Contract for something a ripple draws on: its background, bounds, radius and running state.
 */
public interface RippleTarget {
    void setBackground(Drawable b);

    void setBounds(int left, int top, int right, int bottom);

    float getRadius();

    boolean isRunning();
}
