/*
 * Holds the child views of one photo row as package-visible fields; they stay null until a
 * subclass such as PhotoItemView inflates its layout and assigns them.
 */
package com.briratro.work.ui.details.photos;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoItemLayout extends RelativeLayout {

    SimpleDraweeView image;
    ImageView syncIcon;
    ImageView downloadIcon;
    ProgressBar progressBar;
    ImageView cancelButton;

    public PhotoItemLayout(Context context) {
        super(context);
    }

}
