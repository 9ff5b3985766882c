// Stand-in: alias of org.androidannotations.api.view.HasViews (androidannotations-api 4.8.0); d0 = internalFindViewById.
package yd;

import android.view.View;

import org.androidannotations.api.view.HasViews;

public interface a_2 extends HasViews {

    <T extends View> T d0(int id);

    /**
     * Abstract in the library; here it forwards to d0.
     */
    @Override
    default <T extends View> T internalFindViewById(int id) {
        return d0(id);
    }

    static a_2 of(final HasViews hasViews) {
        if (hasViews instanceof a_2) {
            return (a_2) hasViews;
        }
        return new a_2() {
            @Override
            public <T extends View> T d0(int id) {
                return hasViews.internalFindViewById(id);
            }
        };
    }
}
