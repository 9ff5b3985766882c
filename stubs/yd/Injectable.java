// Stand-in: alias of org.androidannotations.api.view.OnViewChangedListener (androidannotations-api 4.8.0); injectViews = onViewChanged.
package yd;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface Injectable extends OnViewChangedListener {

    void injectViews(ViewFinder viewFinder);

    /**
     * Abstract in library; here forwards to injectViews.
     */
    @Override
    default void onViewChanged(HasViews hasViews) {
        injectViews(ViewFinder.of(hasViews));
    }
}
