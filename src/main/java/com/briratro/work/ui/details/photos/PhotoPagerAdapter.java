/*
 * Supplies a ViewPager with one zoomable PhotoDraweeView per photo attachment. instantiateItem
 * creates the view with a placeholder and builds an image request from the attachment's name. It
 * adds a controller whose listener passes the decoded size back to the view, attaches tap and
 * scale listeners, and adds the view to the container. Taps and zoom changes go to the TapListener
 * and ScaleListener given at construction.
 */
package com.briratro.work.ui.details.photos;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.jobstatus.FileAttachment;
import app.base.ui.BaseActivity;
import controller.AbstractDraweeControllerBuilder;
import controller.BaseControllerListener;
import controller.ControllerListener;
import app.drawee.DraweeController;
import imageinfo.ImageInfo;
import app.image.Size;
import photoview.PhotoDraweeView;
import pipeline.Fresco;
import scaling.ScalingUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.briratro.mobile.work.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the {@link ViewPager}.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    public interface TapListener {
        void onTap();
    }

    public interface ScaleListener {
        void onScale(float scale);
    }

    /**
     * Used as both the width and the height of the Size passed to every image request.
     */
    private final int maxImageSize = 2000;
    private BaseActivity context;
    private List<FileAttachment> items = new ArrayList<>();
    private TapListener tapListener;
    private ScaleListener scaleListener;


    public PhotoPagerAdapter(BaseActivity context, List<FileAttachment> fileAttachments,
                             TapListener tapListener, ScaleListener scaleListener) {
        // Keeps the caller's list reference; getCount and buildImageRequest read it directly.
        this.items = fileAttachments;
        this.context = context;
        this.tapListener = tapListener;
        this.scaleListener = scaleListener;
    }

    private DraweeController buildController(ImageRequest imageRequest, PhotoDraweeView photoView) {
        AbstractDraweeControllerBuilder imageRequestBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest);
        imageRequestBuilder.setControllerListener(createControllerListener(photoView));
        return imageRequestBuilder.build();
    }

    private ImageRequest buildImageRequest(int position) {
        // The attachment's name serves as the image URI.
        String uri = items.get(position).name;
        final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .B(new Size(maxImageSize, maxImageSize))
                .y(true)
                .a();
        return imageRequest;
    }

    private void attachListeners(PhotoDraweeView photoView) {
        photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
        photoView.setOnViewTapListener((view, x, y) -> onViewTap(view, x, y));
        photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> onScaleChange(scaleFactor, focusX, focusY));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoDraweeView photoView = new PhotoDraweeView(context);
        // The placeholder is shown, centered inside, until the controller delivers the image.
        photoView.getHierarchy().setPlaceholderImage(R.drawable.com_ico_image_placeholder, ScalingUtils.ScaleType.CENTER_INSIDE);


        final ImageRequest imageRequest = buildImageRequest(position);
        final DraweeController controller = buildController(imageRequest, photoView);
        attachListeners(photoView);

        photoView.setController(controller);
        container.addView(photoView);

        // The page view itself is the key object that isViewFromObject and destroyItem later
        // receive.
        return photoView;
    }

    private ControllerListener createControllerListener(final PhotoDraweeView photoView) {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Once the final image is set, its width and height go to photoView.update; a null
                // imageInfo skips this.
                if (imageInfo != null && photoView != null) {
                    photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        };
    }

    private void onPhotoTap(View view, float x, float y) {
        // Taps on the photo and taps on the area around it both reach the same onTap callback.
        tapListener.onTap();
    }

    private void onViewTap(View view, float x, float y) {
        tapListener.onTap();
    }

    private void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // Only the scale factor is forwarded; the focus point is dropped.
        scaleListener.onScale(scaleFactor);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (PhotoDraweeView) object;
    }

}
