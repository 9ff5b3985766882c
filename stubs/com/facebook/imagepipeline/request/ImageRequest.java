// Stand-in: com.facebook.imagepipeline.request.ImageRequest (Fresco 2.6.0).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import app.image.Size;

public class ImageRequest {

    private final Uri sourceUri;
    /**
     * Only the source URI and resize options are kept here; Fresco's request also holds rotation,
     * progressive and other settings.
     */
    private final Size resizeOptions;

    ImageRequest(Uri sourceUri, Size resizeOptions) {
        this.sourceUri = sourceUri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public Size getResizeOptions() {
        return resizeOptions;
    }
}
