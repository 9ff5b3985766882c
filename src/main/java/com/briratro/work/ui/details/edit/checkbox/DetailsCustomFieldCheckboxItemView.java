/*
 * Row container for one checkbox. checkBox stays null until a subclass looks it up from the
 * inflated row layout.
 */
package com.briratro.work.ui.details.edit.checkbox;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

public class DetailsCustomFieldCheckboxItemView extends RelativeLayout {

    AppCompatCheckBox checkBox;

    public DetailsCustomFieldCheckboxItemView(Context context) {
        super(context);
    }

}
