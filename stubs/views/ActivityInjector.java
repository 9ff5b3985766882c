// Stand-in: alias of org.androidannotations.api.view.OnViewChangedNotifier (androidannotations-api 4.8.0);
// replaceCurrent and swap = replaceNotifier, inject = registerOnViewChangedListener, bind and notifyViewCreated = notifyViewChanged.
package views;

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

    public static ActivityInjector swap(ActivityInjector notifier) {
        return replaceCurrent(notifier);
    }

    public static void inject(OnViewChangedListener listener) {
        registerOnViewChangedListener(listener);
    }

    public void bind(ViewFinder viewFinder) {
        notifyViewChanged(viewFinder);
    }

    public void notifyViewCreated(ViewFinder viewFinder) {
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
