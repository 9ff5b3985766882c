// Stand-in: alias of org.androidannotations.api.view.OnViewChangedNotifier (androidannotations-api 4.8.0);
// c = replaceNotifier, b = registerOnViewChangedListener, a = notifyViewChanged.
package yd;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public class c_2 extends OnViewChangedNotifier {

    public static c_2 c(c_2 notifier) {
        OnViewChangedNotifier previous = replaceNotifier(notifier instanceof Other ? ((Other) notifier).notifier : notifier);
        if (previous == null || previous instanceof c_2) {
            return (c_2) previous;
        }
        return new Other(previous);
    }

    public static void b(OnViewChangedListener listener) {
        registerOnViewChangedListener(listener);
    }

    public void a(a_2 hasViews) {
        notifyViewChanged(hasViews);
    }

    /** A notifier of another type that was current, kept so that it can be put back. */
    private static final class Other extends c_2 {
        private final OnViewChangedNotifier notifier;

        Other(OnViewChangedNotifier notifier) {
            this.notifier = notifier;
        }
    }
}
