// Stand-in: alias of org.androidannotations.api.view.OnViewChangedListener (androidannotations-api 4.8.0).
package viewinject;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface Injectable extends OnViewChangedListener {

    void onViewChanged(ViewFinder viewFinder);

    /**
     * Abstract in library; here wraps into ViewFinder.
     */
    @Override
    default void onViewChanged(HasViews hasViews) {
        onViewChanged(ViewFinder.of(hasViews));
    }
}
