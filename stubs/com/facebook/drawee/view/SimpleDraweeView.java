// Stand-in: com.facebook.drawee.view.SimpleDraweeView (Fresco 2.6.0, not runnable here: native code); a plain ImageView renderer.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.io.InputStream;

import app.drawee.DraweeController;
import controller.AbstractDraweeControllerBuilder;

public class SimpleDraweeView extends ImageView {

    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy(this);
    private DraweeController controller;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public DraweeController getController() {
        return controller;
    }

    /**
     * Loads the controller's image request into this view and reports the result to its listener.
     */
    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller instanceof AbstractDraweeControllerBuilder.Controller) {
            ((AbstractDraweeControllerBuilder.Controller) controller).load(this);
        }
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    /**
     * This stub decodes synchronously on the calling thread with no cache, unlike Fresco, which
     * loads asynchronously; an http(s) URI fails in open() and leaves the placeholder, where
     * Fresco would fetch it over the network.
     */
    @Override
    public void setImageURI(Uri uri) {
        Bitmap bitmap = decode(uri, 0, 0);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            hierarchy.showPlaceholder();
        }
    }

    /**
     * Decodes a file, content or resource URI, sampled down to about the given size when one is
     * given. Returns null when nothing can be read.
     */
    public Bitmap decode(Uri uri, int maxWidth, int maxHeight) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(uri)) {
                if (in == null) {
                    return null;
                }
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sample = 1;
            if (maxWidth > 0 && maxHeight > 0) {
                while (bounds.outWidth / (sample * 2) >= maxWidth
                        && bounds.outHeight / (sample * 2) >= maxHeight) {
                    sample *= 2;
                }
            }
            options.inSampleSize = sample;
            try (InputStream in = open(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private InputStream open(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new java.io.FileInputStream(uri.getPath());
        }
        return getContext().getContentResolver().openInputStream(uri);
    }
}
