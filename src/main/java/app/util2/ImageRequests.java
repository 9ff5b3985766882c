/*
 * Builds a Fresco ImageRequest for a URI, passing 600 by 600 and one more option to the builder,
 * and submits a request through k2.b_2.d().
 */
package app.util2;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import k2.d_2;

public class ImageRequests {

    public static ImageRequest buildImageRequest(Uri imageUri) {
        return ImageRequestBuilder.newBuilderWithSource(imageUri)
                .B(new w2.e_2(600, 600))
                .C(w2.f_2.a())
                .build();
    }

    public static d_2 fetchImage(ImageRequest imageRequest) {
        return k2.b_2.d().A(imageRequest);
    }
}
