// Stand-in: alias of org.androidannotations.api.view.HasViews (androidannotations-api 4.8.0).
package viewinject;

import android.view.View;

import org.androidannotations.api.view.HasViews;

public interface ViewFinder extends HasViews {

    static ViewFinder of(final HasViews hasViews) {
        if (hasViews instanceof ViewFinder) {
            return (ViewFinder) hasViews;
        }
        return new ViewFinder() {
            @Override
            public <T extends View> T internalFindViewById(int id) {
                return hasViews.internalFindViewById(id);
            }
        };
    }
}
