// Stand-in: alias of androidx.appcompat.graphics.drawable.DrawableWrapper (appcompat 1.1.0).
package d;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class c_2 extends DrawableWrapper {

    public c_2(Drawable drawable) {
        super(drawable);
    }
}
