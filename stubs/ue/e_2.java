// Stand-in: alias of rx.subscriptions.Subscriptions (RxJava 1.3.8).
package ue;

import fe.m_2;
import rx.subscriptions.Subscriptions;

public final class e_2 {

    private e_2() {
    }

    /** empty() */
    public static m_2 b() {
        return m_2.from(Subscriptions.empty());
    }
}
