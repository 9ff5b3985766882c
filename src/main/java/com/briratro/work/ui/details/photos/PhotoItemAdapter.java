/*
 * Creates the photo list adapter through a static factory and copies the given context into the
 * inherited context field that createItemView uses to build each row.
 */
package com.briratro.work.ui.details.photos;

import android.content.Context;

public final class PhotoItemAdapter extends BasePhotoItemAdapter {

    private Context context3;

    private PhotoItemAdapter(Context context) {
        this.context3 = context;
        bindContext();
    }

    public static PhotoItemAdapter create(Context context) {
        return new PhotoItemAdapter(context);
    }

    private void bindContext() {
        context = context3;
    }

}
