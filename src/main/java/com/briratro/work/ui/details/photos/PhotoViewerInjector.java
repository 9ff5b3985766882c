/*
 * Sets a PhotoViewerActivity's package-visible presenter18 field from outside the class.
 */
package com.briratro.work.ui.details.photos;

import app.ui.callbacks.SlidePagerView;

public final class PhotoViewerInjector {

    public static void setPresenter(PhotoViewerActivity target, SlidePagerView presenter) {
        target.presenter18 = presenter;
    }

}
