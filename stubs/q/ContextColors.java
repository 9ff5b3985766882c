// Stand-in: alias of androidx.core.content.ContextCompat (AndroidX core 1.1.0).
package q;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ContextColors extends ContextCompat {

    protected ContextColors() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
