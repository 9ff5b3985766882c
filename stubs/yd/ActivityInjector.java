// Stand-in: alias of org.androidannotations.api.view.OnViewChangedNotifier (androidannotations-api 4.8.0);
// setCurrent = replaceNotifier, inject = registerOnViewChangedListener, bindViews = notifyViewChanged.
package yd;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public class ActivityInjector extends OnViewChangedNotifier {

    public static ActivityInjector setCurrent(ActivityInjector notifier) {
        OnViewChangedNotifier previous = replaceNotifier(notifier instanceof Other ? ((Other) notifier).notifier : notifier);
        if (previous == null || previous instanceof ActivityInjector) {
            return (ActivityInjector) previous;
        }
        return new Other(previous);
    }

    public static void inject(OnViewChangedListener listener) {
        registerOnViewChangedListener(listener);
    }

    public void bindViews(ViewFinder viewFinder) {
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
