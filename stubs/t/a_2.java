// Stand-in: alias of androidx.core.graphics.drawable.DrawableCompat (AndroidX core 1.1.0).
package t;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class a_2 {

    private a_2() {
    }

    public static void n(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }
}
