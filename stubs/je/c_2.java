// Stand-in: alias of rx.functions.Action2 (RxJava 1.3.8), with its obfuscated member name.
package je;

import rx.functions.Action2;

public interface c_2<T1, T2> extends Action2<T1, T2> {

    /** call(T1, T2) */
    default void b(T1 t1, T2 t2) {
        call(t1, t2);
    }
}
