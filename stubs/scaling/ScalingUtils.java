// Stand-in: alias of com.facebook.drawee.drawable.ScalingUtils (Fresco 2.6.0).
package scaling;

import android.widget.ImageView;

public class ScalingUtils {

    /**
     * Fresco's ScaleType is an interface with more constants; here, three.
     */
    public enum ScaleType {
        CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE),
        CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
        FIT_CENTER(ImageView.ScaleType.FIT_CENTER);

        private final ImageView.ScaleType imageViewScaleType;

        ScaleType(ImageView.ScaleType imageViewScaleType) {
            this.imageViewScaleType = imageViewScaleType;
        }

        public ImageView.ScaleType toImageViewScaleType() {
            return imageViewScaleType;
        }
    }
}
