// Stand-in: com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco 2.6.0); placeholder and rounding of a plain ImageView.
package com.facebook.drawee.generic;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import hierarchy.RoundingParams;
import scaling.ScalingUtils;

public class GenericDraweeHierarchy {

    private final ImageView view;
    private int placeholderResId;
    private ScalingUtils.ScaleType placeholderScaleType;

    public GenericDraweeHierarchy(ImageView view) {
        this.view = view;
    }

    public void setPlaceholderImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        this.placeholderResId = resourceId;
        this.placeholderScaleType = scaleType;
        if (view.getDrawable() == null) {
            showPlaceholder();
        }
    }

    public void showPlaceholder() {
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
            if (placeholderScaleType != null) {
                view.setScaleType(placeholderScaleType.toImageViewScaleType());
            }
        }
    }

    /**
     * Only one corner radius is applied here, as an outline clip on the ImageView, whereas
     * Fresco's hierarchy can also round as a circle and draw borders.
     */
    public void setRoundingParams(final RoundingParams roundingParams) {
        if (roundingParams == null) {
            view.setClipToOutline(false);
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), roundingParams.getCornersRadius());
            }
        });
        view.setClipToOutline(true);
    }
}
