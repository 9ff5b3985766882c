/*
 * Lets the user caption a photo file before saving it through the presenter. initViews checks the
 * inputs, shows the file as a preview, forwards caption edits and watches layout passes to tell
 * the presenter when the keyboard seems open. The presenter drives the screen back through
 * showMessage, setLoading and close, which returns RESULT_OK with position 0.
 */
package com.briratro.work.ui.details.edit.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;

import app.base.ui.BaseActivity;
import app.callback.Listener;
import app.di4.PhotosInjector;
import app.invoice.edit.PhotoSaver;
import app.util2.CommonUtils;
import app.util2.SimpleTextWatcher;

public class DetailsPhotoEditBaseActivity extends BaseActivity implements Listener {

    String filePath;
    WorkInfo workInfo;

    SimpleDraweeView previewImage;

    ImageButton cancelButton;

    ImageButton saveButton;

    ImageButton clearNameButton;

    EditText nameEditText;

    View rootView;

    PhotoSaver presenter;

    /**
     * Called on every global layout pass of rootView; onDestroy removes it again.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        updateKeyboardState();
    };

    private void updateKeyboardState() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Full root height minus the visible frame: 1920 minus a 1000-pixel frame gives 920, which
        // enables photo, while 1920 minus 1850 gives 70, which disables it.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff > 300) { // if more than 300 pixels, its probably a keyboard...
            presenter.setPhotoEnabled(true);
        } else {
            presenter.setPhotoEnabled(false);
        }
    }

    @Override
    protected void setupViews() {
        PhotosInjector.Factory.create(ThorApplication.getInstance().getAppComponent()).injectPhotoEditor(this);
    }

    @Override
    public void close() {
        Intent intent = new Intent();
        intent.putExtra("position", 0);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void onSaveClick() {
        String caption = nameEditText.getText().toString();
        // The same caption text is passed for both text arguments.
        presenter.savePhoto(workInfo, filePath, caption, caption);
    }

    void initViews() {
        // Checks filePath and the work's primary key before anything is shown.
        CommonUtils.requireAll(filePath, workInfo.getWorkPk());
        presenter.setView(this);
        previewImage.setImageURI("file://" + filePath);
        nameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.setPhotoPath(s.toString());
            }
        });
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDestroy() {
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        // Removing the listener stops layout callbacks from reaching the presenter once the screen
        // is gone.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        super.onDestroy();
    }

    void onCancelClick() {
        presenter.close();
    }

    void onClearClick() {
        presenter.clearCaption();
    }

    @Override
    public void showMessage(String caption) {
        nameEditText.setText(caption);
    }

    @Override
    public void setLoading(boolean visible) {
        // Shows the clear button when visible is true; otherwise INVISIBLE hides it but keeps its
        // space.
        clearNameButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
