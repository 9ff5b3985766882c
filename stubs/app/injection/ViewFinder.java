// Stand-in: alias of org.androidannotations.api.view.HasViews (androidannotations-api 4.8.0); findViewInternal = internalFindViewById.
package app.injection;

import android.view.View;

import org.androidannotations.api.view.HasViews;

public interface ViewFinder extends HasViews {

    <T extends View> T findViewInternal(int id);

    @Override
    default <T extends View> T internalFindViewById(int id) {
        return findViewInternal(id);
    }

    static ViewFinder of(final HasViews hasViews) {
        if (hasViews instanceof ViewFinder) {
            return (ViewFinder) hasViews;
        }
        return new ViewFinder() {
            @Override
            public <T extends View> T findViewInternal(int id) {
                return hasViews.internalFindViewById(id);
            }
        };
    }
}
