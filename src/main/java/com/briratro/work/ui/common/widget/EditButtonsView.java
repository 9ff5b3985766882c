/*
 * Holds a save button and a cancel button and forwards their clicks to one EditButtonsListener.
 * EditButtonsView_ assigns the buttons after inflation, and clicks are ignored while no listener
 * is set.
 */
package com.briratro.work.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A Layout that holds the Edit Buttons: Save and Cancel
 */
public class EditButtonsView extends LinearLayout {

    private EditButtonsListener listener;

    ImageButton cancelButton;
    ImageButton saveButton;


    public static interface EditButtonsListener {
        void onSave();
        void onCancel();
    }

    public EditButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEditButtonsClick(EditButtonsListener listener) {
        this.listener = listener;
    }

    void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Needs saveButton to be bound first; INVISIBLE rather than GONE keeps the space the button
     * takes in the layout.
     */
    public void setSaveButtonVisible(boolean visible) {
        if (visible) {
            saveButton.setVisibility(View.VISIBLE);
        }
        else {
            saveButton.setVisibility(View.INVISIBLE);
        }
    }

    void onSaveClick() {
        if (listener != null) {
            listener.onSave();
        }
    }
}
