// Stand-in: alias of org.androidannotations.api.view.OnViewChangedListener (androidannotations-api 4.8.0); inject = onViewChanged.
package app.injection;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface Injectable extends OnViewChangedListener {

    void inject(ViewFinder viewFinder);

    @Override
    default void onViewChanged(HasViews hasViews) {
        inject(ViewFinder.of(hasViews));
    }
}
