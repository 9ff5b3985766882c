/*
 * Row view that shows one option's name and selected state on a radio button.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import customfield.CustomFieldOption2;

public class OptionRowView extends FrameLayout {

    /**
     * Not set here; InflatedOptionRowView fills it through inject, and bind needs it assigned
     * before it is called.
     */
    AppCompatRadioButton radioButton;

    public OptionRowView(final Context context) {
        super(context);
    }

    public void bind(final CustomFieldOption2 option) {

        radioButton.setText(option.name);
        radioButton.setChecked(option.selected);
    }
}
