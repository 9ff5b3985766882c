// Stand-in: me.relex.photodraweeview.PhotoDraweeView (PhotoDraweeView over Fresco, not served here); a plain ImageView renderer that reports taps.
package photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnScaleChangeListener {
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }

    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private OnScaleChangeListener scaleChangeListener;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(v -> onTap());
    }

    private void onTap() {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (getDrawable() != null && photoTapListener != null) {
            // Always reports the centre, 0.5 and 0.5, unlike the library, which passes where in
            // the photo the tap fell.
            photoTapListener.onPhotoTap(this, 0.5f, 0.5f);
        } else if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
        }
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    /**
     * The image's size once loaded; the view fits it in its bounds.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        // The sizes are ignored here; the library uses them to scale the image.
        requestLayout();
    }
}
