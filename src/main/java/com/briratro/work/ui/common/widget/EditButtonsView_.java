/*
 * Inflates edit_buttons_layout into this view the first time onFinishInflate runs, then calls
 * injector.a with itself. Its x1 method finds the save and cancel buttons through the finder's d0,
 * which here resolves ids with findViewById in this view's own tree. It then routes their clicks
 * to onSaveClick and onCancelClick in the base class.
 */
package com.briratro.work.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.briratro.mobile.work.R;

public final class EditButtonsView_ extends EditButtonsView
    implements yd.a_2, yd.b_2 {

    private boolean inflated = false;

    private final yd.c_2 injector = new yd.c_2();

    public EditButtonsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    private void injectDependencies() {
        yd.c_2 injectorParent = yd.c_2.c(injector);
        yd.c_2.b(this);
        yd.c_2.c(injectorParent);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag keeps a repeated onFinishInflate from adding the layout's children a
        // second time.
        if (!this.inflated) {
            this.inflated = true;
            EditButtonsView_.inflate(getContext(), R.layout.edit_buttons_layout, this);

            injector.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void x1(yd.a_2 finder) {
        cancelButton = (ImageButton) finder.d0(R.id.edit_cancel_button);
        saveButton = (ImageButton) finder.d0(R.id.edit_save_button);

        // A layout without one of these ids leaves that field null, and that button simply gets no
        // listener.
        if (saveButton != null) {
            saveButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditButtonsView_.this.onSaveClick();
                }

            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    EditButtonsView_.this.onCancelClick();
                }

            });
        }
    }

    @Override
    public <T extends View> T d0(int viewId) {
        return findViewById(viewId);
    }

}
