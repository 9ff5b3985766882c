/*
 * Callback contract for Fresco image pipeline requests, adding start, success, failure and
 * cancellation hooks to the shared base listener.
 */
package app.imagelistener;

import com.facebook.imagepipeline.request.ImageRequest;

import app.listener.BaseRequestListener;

public interface ImageRequestListener extends BaseRequestListener {
    void onRequestCancellation(String id);

    void onRequestFailure(ImageRequest request, String s, Throwable t, boolean b);

    void onRequestStart(ImageRequest request, Object o, String s, boolean b);

    void onRequestSuccess(ImageRequest request, String s, boolean b);
}
