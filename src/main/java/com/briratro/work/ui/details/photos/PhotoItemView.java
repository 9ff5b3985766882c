/*
 * Builds a photo row in code by inflating the row layout into itself and assigning the inherited
 * child fields. The constructor registers the view with its own injector. create then calls
 * onFinishInflate, which inflates once and triggers onViewChanged to look up the image, icons,
 * progress bar and cancel button.
 */
package com.briratro.work.ui.details.photos;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briratro.mobile.work.R;

import viewinject.ActivityInjector;
import viewinject.Injectable;
import viewinject.ViewFinder;

public final class PhotoItemView extends PhotoItemLayout implements ViewFinder, Injectable {

    private final ActivityInjector injector = new ActivityInjector();
    private boolean inflated = false;

    public PhotoItemView(Context context) {
        super(context);
        injectSelf();
    }

    public static PhotoItemLayout create(Context context) {
        PhotoItemView view = new PhotoItemView(context);
        // A view made with new is not inflated from XML, so onFinishInflate is called here to add
        // the children; without this call every field would stay null.
        view.onFinishInflate();
        return view;
    }

    private void injectSelf() {
        // Makes this view's injector current only while registering, then restores the previous
        // one.
        ActivityInjector previousInjector = ActivityInjector.replaceNotifier(injector);
        ActivityInjector.registerOnViewChangedListener(this);
        ActivityInjector.replaceNotifier(previousInjector);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from inflating the layout again.
        if (inflated == false) {
            inflated = true;
            inflate(getContext(), R.layout.details_photos_item, this);
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(ViewFinder finder) {
        super.image = ((SimpleDraweeView) finder.internalFindViewById(R.id.details_photo_image));
        super.syncIcon = ((ImageView) finder.internalFindViewById(R.id.details_photo_image_sync));
        super.downloadIcon = ((ImageView) finder.internalFindViewById(R.id.details_photo_image_download));
        super.progressBar = ((ProgressBar) finder.internalFindViewById(R.id.details_photo_image_progress));
        super.cancelButton = ((ImageView) finder.internalFindViewById(R.id.details_photo_cancel));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
