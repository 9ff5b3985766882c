/*
 * Shows a detail row with a header, a value and plus/minus buttons, and forwards button presses to
 * an optional QuantityListener through notifyIncrease and notifyDecrease. Error display is
 * ignored, and the view fields stay null until a subclass binds them.
 */
package com.briratro.work.ui.details.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import details.parts.ItemView;

public class DetailsPartQuantityBase extends LinearLayout implements ItemView {
    TextView headerView;
    TextView valueView;
    ViewGroup container;
    View moreButton;
    View lessButton;

    private QuantityListener listener;

    public DetailsPartQuantityBase(Context context, AttributeSet attrs) {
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
        //do nothing
    }

    public void notifyDecrease() {
        // With no listener set, the press is dropped.
        if (listener != null) {
            listener.onDecrease();
        }
    }

    public void notifyIncrease() {
        if (listener != null) {
            listener.onIncrease();
        }
    }

    @Override
    public void setEnableEdit(boolean editEnabled) {
        // Only disabling has an effect: passing true changes nothing, so this method never shows
        // buttons it hid before.
        if (!editEnabled) {
            lessButton.setVisibility(GONE);
            moreButton.setVisibility(GONE);
            container.setOnClickListener(null);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Unlike the info row, the listener goes straight onto the container, whatever the edit
        // state.
        container.setOnClickListener(listener);
    }

    public void setListener(QuantityListener listener) {
        this.listener = listener;
    }

    public interface QuantityListener {
        void onIncrease();

        void onDecrease();
    }
}
