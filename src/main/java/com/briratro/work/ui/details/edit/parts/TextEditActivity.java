/*
 * Edits one text value and returns it to the caller under EDITED_TEXT. initView sets the title,
 * single-line mode and text watcher, then hands the title id and initial text to the presenter.
 * The presenter fills the field through showNumber and ends the screen through showName. Every
 * text change and every save press go to the presenter, save sending the trimmed text.
 */
package com.briratro.work.ui.details.edit.parts;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.briratro.work.ui.common.widget.EditButtonsView;

import app.base.ui.BaseActivity;
import app.di4.PartsEditInjector;
import app.partedit.EditDialogListener;
import app.partedit.PartDetailsView;
import app.util2.SimpleTextWatcher;

public class TextEditActivity extends BaseActivity implements PartDetailsView, EditButtonsView.EditButtonsListener {

    Integer titleResId;

    /**
     * Nullable; initView treats null as multi-line.
     */
    Boolean singleLine;

    TextView titleView;

    String initialText;

    EditButtonsView editButtons;

    AppCompatEditText editText;

    EditDialogListener presenter;

    /**
     * Fires after every edit, including the one made by showNumber, and only notifies the
     * presenter.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            presenter.onDismiss();
        }
    };

    @Override
    public void showName(String result) {
        // Reuses the launching intent to carry the result, then closes.
        Intent intent = getIntent();
        intent.putExtra("EDITED_TEXT", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void initView() {
        titleView.setText(titleResId);
        editButtons.setOnEditButtonsClick(this);
        // A null singleLine falls back to false.
        editText.setSingleLine(singleLine == null ? false : singleLine);
        editText.addTextChangedListener(textWatcher);
        presenter.onFieldChanged(this, titleResId, initialText);
        showKeyboardOnOpen();
    }

    @Override
    public void showNumber(String result) {
        editText.setText(result);
        // Moves the caret to the end, so after text "abc" it sits at index 3.
        editText.setSelection(result.length());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        editButtons.setOnEditButtonsClick(null);
        editText = null;
    }

    private void showKeyboardOnOpen() {
        // Asks the window to show the soft keyboard when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onSave() {
        // Leading and trailing whitespace is dropped, so "  x " is sent as "x".
        presenter.onTitle(editText.getText().toString().trim());
    }

    @Override
    protected void setupViews() {
        PartsEditInjector.Factory.create().injectPartsEditFragment(this);
    }

    @Override
    public void hideSaveButton() {
        editButtons.setSaveButtonVisible(false);
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public void showSaveButton() {
        editButtons.setSaveButtonVisible(true);
    }
}
