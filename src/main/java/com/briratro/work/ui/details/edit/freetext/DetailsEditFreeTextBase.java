/*
 * Free-text editor screen that sends save, cancel and text-change events to a TextFieldPresenter,
 * and lets that presenter drive the title, input text, save button and closing through
 * ToolbarView. Views and extras fields are set by a subclass in this package. initFreeTextViews
 * must run after them and after the presenter is set, since it dereferences all three members it
 * uses.
 */
package com.briratro.work.ui.details.edit.freetext;

import android.text.Editable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.base.ui.BaseActivity;
import app.di4.DetailsEditComponent;
import app.invoice.edit.TextFieldPresenter;
import app.util2.SimpleTextWatcher;
import app.util2.StringUtils;
import app.ui2.ToolbarView;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.ui.common.widget.EditButtonsView;

public class DetailsEditFreeTextBase extends BaseActivity
        implements ToolbarView, EditButtonsView.EditButtonsListener {

    /**
     * Package-private so the subclass and DetailsEditFreeTextBinder in this package can assign
     * these fields directly.
     */
    WorkInfo workInfo;
    Long customFieldId;
    CustomField.FieldType fieldType;
    WorkOwnerType customFieldSource;

    TextView titleView;
    EditButtonsView editButtons;
    AppCompatEditText inputView;

    TextFieldPresenter presenter;

    @Override
    protected void setupViews() {
        DetailsEditComponent.DetailsEditComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    public void initFreeTextViews() {
        editButtons.setOnEditButtonsClick(this);
        // The watcher is added after bind, so any text the presenter puts in during binding does
        // not trigger refresh.
        presenter.bind(this, customFieldSource, workInfo, customFieldId);
        inputView.addTextChangedListener(textWatcher);
    }

    /**
     * Built by the field initializer during construction, so it exists before initFreeTextViews
     * adds it.
     */
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            presenter.refresh();
        }
    };

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showError(String error) {
        inputView.setText(StringUtils.capitalizeSentences(error));
        inputView.setSelection(error.length());
    }

    @Override
    public void showProgress() {
        editButtons.setSaveButtonVisible(true);
    }

    @Override
    public void hideProgress() {
        editButtons.setSaveButtonVisible(false);
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void onCancel() {
        presenter.close();
    }

    @Override
    public void onSave() {
        presenter.saveText(inputView.getText().toString());
    }
}
