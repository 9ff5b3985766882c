// Stand-in: alias of androidx.core.view.ViewCompat (AndroidX core 1.1.0).
package b0;

import android.view.View;

import androidx.core.view.ViewCompat;

public class r_2 extends ViewCompat {

    protected r_2() {
    }

    public static void q0(View view, int type) {
        ViewCompat.stopNestedScroll(view, type);
    }
}
