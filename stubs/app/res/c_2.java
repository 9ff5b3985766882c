// Stand-in: an outside library's static start-up hook (c(Activity)) that StartupActivity calls first; no served
// library matches the name, so it has no effect here.
package app.res;

import android.app.Activity;

public final class c_2 {

    private c_2() {
    }

    public static void c(Activity activity) {
    }
}
