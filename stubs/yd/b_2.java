// Stand-in: alias of org.androidannotations.api.view.OnViewChangedListener (androidannotations-api 4.8.0); x1 = onViewChanged.
package yd;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface b_2 extends OnViewChangedListener {

    void x1(a_2 hasViews);

    /**
     * Abstract in library; forwards to x1.
     */
    @Override
    default void onViewChanged(HasViews hasViews) {
        x1(a_2.of(hasViews));
    }
}
