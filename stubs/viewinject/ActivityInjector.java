// Stand-in: alias of org.androidannotations.api.view.OnViewChangedNotifier (androidannotations-api 4.8.0).
package viewinject;

import org.androidannotations.api.view.OnViewChangedNotifier;

public class ActivityInjector extends OnViewChangedNotifier {

    public static ActivityInjector replaceNotifier(OnViewChangedNotifier notifier) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier instanceof Other ? ((Other) notifier).notifier : notifier);
        if (previous == null || previous instanceof ActivityInjector) {
            return (ActivityInjector) previous;
        }
        return new Other(previous);
    }

    /** A notifier of another type that was current, kept so that it can be put back. */
    private static final class Other extends ActivityInjector {
        private final OnViewChangedNotifier notifier;

        Other(OnViewChangedNotifier notifier) {
            this.notifier = notifier;
        }
    }
}
