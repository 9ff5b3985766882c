// Stand-in: alias of com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder (Fresco 2.6.0).
package k2;

import com.facebook.imagepipeline.request.ImageRequest;

import controller.AbstractDraweeControllerBuilder;

public class d_2 extends AbstractDraweeControllerBuilder {

    /** setImageRequest */
    public d_2 A(ImageRequest imageRequest) {
        setImageRequest(imageRequest);
        return this;
    }
}
