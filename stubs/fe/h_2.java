// Stand-in: alias of rx.Producer (RxJava 1.3.8), with its obfuscated member name.
package fe;

import rx.Producer;

public interface h_2 extends Producer {

    /** request(long) */
    void c(long n);

    @Override
    default void request(long n) {
        c(n);
    }
}
