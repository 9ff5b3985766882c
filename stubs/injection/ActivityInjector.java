// Stand-in: alias of org.androidannotations.api.view.OnViewChangedNotifier (androidannotations-api 4.8.0);
// replaceCurrent = replaceNotifier, registerListener = registerOnViewChangedListener, notifyViewsReady = notifyViewChanged.
package injection;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public class ActivityInjector extends OnViewChangedNotifier {

    public static ActivityInjector replaceCurrent(ActivityInjector notifier) {
        OnViewChangedNotifier previous = replaceNotifier(notifier instanceof Other ? ((Other) notifier).notifier : notifier);
        if (previous == null || previous instanceof ActivityInjector) {
            return (ActivityInjector) previous;
        }
        return new Other(previous);
    }

    public static void registerListener(OnViewChangedListener listener) {
        registerOnViewChangedListener(listener);
    }

    public void notifyViewsReady(ViewFinder viewFinder) {
        notifyViewChanged(viewFinder);
    }

    /** A notifier of another type that was current, kept so that it can be put back. */
    private static final class Other extends ActivityInjector {
        private final OnViewChangedNotifier notifier;

        Other(OnViewChangedNotifier notifier) {
            this.notifier = notifier;
        }
    }
}
