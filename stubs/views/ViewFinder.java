// Stand-in: alias of org.androidannotations.api.view.HasViews (androidannotations-api 4.8.0); findView and findViewById = internalFindViewById.
package views;

import android.view.View;

import org.androidannotations.api.view.HasViews;

public interface ViewFinder extends HasViews {

    default <T extends View> T findView(int id) {
        return findViewById(id);
    }

    default <T extends View> T findViewById(int id) {
        return findView(id);
    }

    /**
     * Abstract in the library; here it forwards to findView, so implementations override findView
     * or findViewById.
     */
    @Override
    default <T extends View> T internalFindViewById(int id) {
        return findView(id);
    }

    static ViewFinder of(final HasViews hasViews) {
        if (hasViews instanceof ViewFinder) {
            return (ViewFinder) hasViews;
        }
        return new ViewFinder() {
            @Override
            public <T extends View> T findView(int id) {
                return hasViews.internalFindViewById(id);
            }
        };
    }
}
