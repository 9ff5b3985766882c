/*
 * Runs the signature editing screen as the view side of DetailsEditSignaturePresenter. Drawn
 * strokes, name edits, keyboard visibility, save, cancel and reset are forwarded to the presenter.
 * The presenter drives the screen back through the DialogView callbacks for text, snackbars, save
 * button visibility, drawing state and closing. The view fields and workInfo are filled in by the
 * subclass before setUpViews, which attaches the presenter and loads the record for workInfo's
 * work key.
 */
package com.briratro.work.ui.details.edit.signature;

import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;

import app.base.ui.BaseActivity;
import app.di4.DetailsEditComponent;
import app.platform.UiUtils;
import app.util2.SimpleTextWatcher;
import app.util2.StringUtils;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.EditButtonsView;

import ui.DialogView;

import presentation.DetailsEditSignaturePresenter;

public class DetailsEditSignatureBaseActivity extends BaseActivity
        implements EditButtonsView.EditButtonsListener, DialogView {

    WorkInfo workInfo;

    EditButtonsView editButtons;
    DrawSignatureView signatureView;
    AppCompatEditText signedByName;
    ImageButton clearNameButton;

    View rootView;
    View stubClickView;
    DetailsEditSignaturePresenter presenter;

    /**
     * Sends every text change to the presenter, including the ones made programmatically by
     * showMessage.
     */
    private final SimpleTextWatcher nameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            presenter.setSignedName(s.toString());
        }
    };

    @Override
    public void onSave() {
        // The bitmap is passed even when nothing was drawn, in which case it still holds the white
        // fill and hint text, so the hasSignature flag is what tells a drawn signature apart from
        // an untouched pad.
        presenter.save(workInfo,
                signatureView.hasSignature(),
                signatureView.getSignatureBitmap(),
                StringUtils.trimOrEmpty(signedByName.getText().toString()));
    }

    @Override protected void setupViews() {
        DetailsEditComponent.DetailsEditComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Clearing and then appending are two separate edits, each seen by nameTextWatcher, so the
        // presenter receives an empty name before the message text.
        signedByName.setText("");
        signedByName.append(message);
    }

    @Override
    public void showStatus(int statusResId) {
        // The snackbar is anchored to the name field, which lets it find the screen's parent
        // layout.
        UiUtils.makeSnackbar(signedByName, statusResId).show();
    }

    public void setUpViews() {
        editButtons.setOnEditButtonsClick(this);
        editButtons.setSaveButtonVisible(false);
        signedByName.addTextChangedListener(nameTextWatcher);
        // The listener runs on each global layout pass, so keyboard state is re-checked whenever
        // the visible frame changes size.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        signatureView.setDrawSignatureListener(this::onSignatureDrawn);
        // presenter must already be assigned here, since it is attached and then immediately asked
        // to load.
        presenter.attachView(this);

        // Requires a non-null workInfo, which comes only from the launching intent's "workInfo"
        // extra.
        presenter.load(workInfo.getWorkPk());
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = this::checkKeyboardVisibility;

    // Treats a large gap between the root view and the visible frame as an open soft keyboard.
    private void checkKeyboardVisibility() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Example: a root 1920 px tall with a visible frame of 1100 px gives 820, which is over
        // 300, so the keyboard counts as open and the stub view is shown; tapping it hides the
        // keyboard.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        stubClickView.setVisibility(isKeyboardShown(heightDiff) ? View.VISIBLE : View.GONE);
        presenter.setKeyboardVisible(isKeyboardShown(heightDiff));
    }

    private boolean isKeyboardShown(int heightDiff) {
        // The threshold is in raw pixels and is not scaled by screen density.
        return heightDiff > 300;
    }

    private void onSignatureDrawn() {
        presenter.onSignatureChanged();
    }

    @Override
    public void setBusy(boolean busy) {
        signatureView.setAllowDraw(busy);
    }

    @Override
    public void hideSaveButton() {
        editButtons.setSaveButtonVisible(false);
    }

    @Override
    public void showSaveButton() {
        editButtons.setSaveButtonVisible(true);
    }

    /**
     * Asks the presenter to load the same work key again rather than editing the fields locally.
     */
    void onResetClicked() {
        presenter.load(workInfo.getWorkPk());
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onCancel() {
        presenter.cancel();
    }

    @Override
    public void setClearNameVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the name field
        // does not shift.
        clearNameButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    void hideKeyboard() {
        UiUtils.hideKeyboard(getCurrentFocus(), this);
    }

}
