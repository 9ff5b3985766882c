/*
 * Shows one detail row with a header, a value, optional error text and an edit icon. Edit mode
 * means the icon container is visible and the row container carries the stored click listener;
 * read-only mode hides the icon and removes the listener. The view fields are package-private and
 * stay null until a subclass's injectViews fills them, so every public method needs the row to be
 * inflated and bound first.
 */
package com.briratro.work.ui.details.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;

import details.parts.ItemView;
import androidx.core.content.ContextCompat;

public class DetailsPartBaseItem extends LinearLayout implements ItemView {
    ViewGroup container;

    TextView headerView;
    TextView valueView;
    ImageView editIcon;
    TextView errorView;
    ViewGroup editIconContainer;

    /**
     * Kept here rather than set on the container at once, so enableEditMode can attach it and
     * disableEditMode can detach it as the mode changes.
     */
    private View.OnClickListener clickListener;

    public DetailsPartBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setHeader(int headerResId) {
        headerView.setText(headerResId);
    }

    @Override
    public void setValue(String value) {
        valueView.setText(value);
    }

    @Override
    public void setErrorVisible(boolean show) {
        if (show) {
            showError();
        } else {
            hideError();
        }
    }

    public void setErrorText(int errorMessageResId) {
        errorView.setText(errorMessageResId);
    }

    /**
     * Uses the disabled_state colour as background, shows the given error and removes edit access;
     * setEditableState and setReadOnlyState set the background back to transparent.
     */
    public void showDisabledWithError(int errorMessageResId) {
        container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.disabled_state));
        showError();
        errorView.setText(errorMessageResId);
        disableEditMode();
    }

    public void setEditableState() {
        enableEditMode();
        hideError();
        container.setBackgroundColor(ContextCompat.getColor(getContext(),
                android.R.color.transparent));
    }

    public void setReadOnlyState() {
        disableEditMode();
        container.setBackgroundColor(ContextCompat.getColor(getContext(),
                android.R.color.transparent));
    }

    @Override
    public void setEnableEdit(boolean editEnabled) {
        if (editEnabled) {
            enableEditMode();
        } else {
            disableEditMode();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        // The new listener reaches the container only when enableEditMode next runs; here the
        // row's enabled flag just mirrors whether the edit icon is visible, so a read-only row
        // ends up disabled.
        setEnabled(editIconContainer.getVisibility() == VISIBLE);
    }

    private void hideError() {
        errorView.setVisibility(GONE);
    }

    private void showError() {
        errorView.setVisibility(VISIBLE);
    }

    private void enableEditMode() {
        editIconContainer.setVisibility(VISIBLE);
        container.setOnClickListener(clickListener);
    }

    private void disableEditMode() {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between modes.
        editIconContainer.setVisibility(INVISIBLE);
        container.setOnClickListener(null);
    }


}
