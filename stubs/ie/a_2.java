// Stand-in: alias of rx.exceptions.Exceptions (RxJava 1.3.8).
package ie;

import rx.Observer;
import rx.exceptions.Exceptions;

public final class a_2 {

    private a_2() {
    }

    /** throwOrReport(Throwable, Observer, Object) */
    public static void g(Throwable t, Observer<?> o, Object value) {
        Exceptions.throwOrReport(t, o, value);
    }
}
