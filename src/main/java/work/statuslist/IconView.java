/*
 * Single-method contract for a view that shows a drawable as its icon.
 */
package work.statuslist;

import android.graphics.drawable.Drawable;

public interface IconView {
    void setIcon(Drawable drawable);
}
