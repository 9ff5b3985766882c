// Stand-in: alias of rx.Subscription (RxJava 1.3.8), with its obfuscated member names.
package fe;

public interface m_2 extends Subscription {

    /** unsubscribe() */
    default void b() {
        unsubscribe();
    }

    /** isUnsubscribed() */
    default boolean f() {
        return isUnsubscribed();
    }

    /**
     * Wraps any rx.Subscription, so that stand-ins can hand one back under this name.
     */
    static m_2 from(rx.Subscription subscription) {
        if (subscription instanceof m_2) {
            return (m_2) subscription;
        }
        return new m_2() {
            @Override
            public void unsubscribe() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }
}
