// Stand-in: alias of com.facebook.drawee.controller.AbstractDraweeControllerBuilder (Fresco 2.6.0); its controller loads the request into a plain ImageView.
package controller;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import app.drawee.DraweeController;
import app.drawee.DraweeHierarchy;
import imageinfo.ImageInfo;

public class AbstractDraweeControllerBuilder {

    ImageRequest imageRequest;
    ControllerListener<ImageInfo> controllerListener;

    public AbstractDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    @SuppressWarnings("unchecked")
    public AbstractDraweeControllerBuilder setControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
        return this;
    }

    public DraweeController build() {
        return new Controller(imageRequest, controllerListener);
    }

    /**
     * The built controller: SimpleDraweeView.setController hands itself to load.
     */
    public static class Controller implements DraweeController {

        private final ImageRequest imageRequest;
        private final ControllerListener<ImageInfo> listener;
        private DraweeHierarchy hierarchy;

        Controller(ImageRequest imageRequest, ControllerListener<ImageInfo> listener) {
            this.imageRequest = imageRequest;
            this.listener = listener;
        }

        public void load(SimpleDraweeView view) {
            String id = String.valueOf(System.identityHashCode(this));
            int maxWidth = 0;
            int maxHeight = 0;
            if (imageRequest != null && imageRequest.getResizeOptions() != null) {
                maxWidth = imageRequest.getResizeOptions().width;
                maxHeight = imageRequest.getResizeOptions().height;
            }
            // Unlike Fresco, which fetches and decodes through its image pipeline off the calling
            // thread, this stub decodes at once inside load; a null request or an unreadable image
            // shows the placeholder and reports onFailure with this controller's identity hash as
            // the id.
            Bitmap bitmap = imageRequest == null ? null
                    : view.decode(imageRequest.getSourceUri(), maxWidth, maxHeight);
            if (bitmap == null) {
                view.getHierarchy().showPlaceholder();
                if (listener != null) {
                    listener.onFailure(id, new IllegalStateException("image not readable"));
                }
                return;
            }
            view.setImageBitmap(bitmap);
            if (listener != null) {
                listener.onFinalImageSet(id, new ImageInfo(bitmap.getWidth(), bitmap.getHeight()), null);
            }
        }

        @Override
        public DraweeHierarchy getHierarchy() {
            return hierarchy;
        }

        @Override
        public void setHierarchy(DraweeHierarchy hierarchy) {
            this.hierarchy = hierarchy;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }
    }
}
