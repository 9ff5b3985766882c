// Stand-in: com.facebook.imagepipeline.request.ImageRequestBuilder (Fresco 2.6.0).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import app.image.Size;

public class ImageRequestBuilder {

    private final Uri sourceUri;
    private Size resizeOptions;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    /** setResizeOptions */
    public ImageRequestBuilder B(Size resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    /** setRotationOptions: decoding here applies none. */
    public ImageRequestBuilder C(w2.f_2 rotationOptions) {
        return this;
    }

    /** setProgressiveRenderingEnabled: decoding here is never progressive. */
    public ImageRequestBuilder y(boolean enabled) {
        return this;
    }

    public ImageRequest build() {
        // No check here; Fresco's build throws when the source URI is null.
        return new ImageRequest(sourceUri, resizeOptions);
    }

    /** build */
    public ImageRequest a() {
        return build();
    }
}
