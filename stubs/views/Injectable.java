// Stand-in: alias of org.androidannotations.api.view.OnViewChangedListener (androidannotations-api 4.8.0); bindViews = onViewChanged.
package views;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface Injectable extends OnViewChangedListener {

    void bindViews(ViewFinder viewFinder);

    /**
     * Abstract in library; here forwards to bindViews.
     */
    @Override
    default void onViewChanged(HasViews hasViews) {
        bindViews(ViewFinder.of(hasViews));
    }
}
