// Stand-in: alias of rx.android.schedulers.AndroidSchedulers (RxAndroid 1.2.1).
package he;

import fe.i_2;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    /** mainThread() */
    public static i_2 b() {
        return new i_2(AndroidSchedulers.mainThread());
    }
}
