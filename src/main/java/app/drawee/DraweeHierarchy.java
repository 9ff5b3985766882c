/*
 * Exposes the top-level Drawable of a hierarchy for drawing.
 */
package app.drawee;

import android.graphics.drawable.Drawable;

public interface DraweeHierarchy {

    Drawable getTopLevelDrawable();
}
