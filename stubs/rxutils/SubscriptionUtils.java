// Stand-in: readable alias of a subscription check over rx.Subscription (RxJava 1.3.8).
package rxutils;

import rx.Subscription;

public final class SubscriptionUtils {

    private SubscriptionUtils() {
    }

    public static boolean isSubscribed(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }
}
