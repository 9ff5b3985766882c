/*
 * Shows a work item's photo attachments full screen in a ViewPager, with toggled controls, an
 * editable title and delete, save and sync actions. It passes all data work to presenter18.
 * Injection happens in setupViews, and the view fields are assigned from outside before
 * setupViews8 registers the page listener and asks the presenter to show workInfo at position. The
 * presenter calls back through showPhotos, setTitle, setEditing and the loading and error methods.
 * User actions reach it with the pager's current index.
 */
package com.briratro.work.ui.details.photos;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.jobstatus.FileAttachment;
import app.base.ui.BaseActivity;
import contracts.PhotoFullscreenView;
import app.di4.PhotosInjector;
import app.platform.UiUtils;
import app.ui.callbacks.SlidePagerView;
import app.util2.SimpleTextWatcher;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.ContentLoadingProgressBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class PhotoViewerActivity extends BaseActivity implements PhotoFullscreenView {

    /**
     * Assigned by PhotoViewerInjector; lifecycle and user actions all go through it, so it must be
     * set before setupViews8 runs.
     */
    SlidePagerView presenter18;
    ViewPager pager;
    View controls;
    ImageView closeButton;
    View syncButton;
    View deleteButton;
    View saveButton;
    EditText titleField;
    View bottomBar;
    ContentLoadingProgressBar loadingBar;
    /**
     * Starting page index; it and workInfo are filled from intent extras before setupViews8 passes
     * them to the presenter.
     */
    int position;
    WorkInfo workInfo;
    /**
     * Tracks whether the action bar, top controls and bottom bar are shown; setupViews8 starts it
     * at true.
     */
    private boolean controlsVisible;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private void hideControls() {
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the bar is hidden
        // only when present.
        if (actionBar != null) {
            actionBar.hide();
        }
        controls.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        controlsVisible = false;
    }

    private void hideControlsIfVisible() {
        if (controlsVisible) {
            hideControls();
            hideKeyboard();
        }
    }

    private void showControls() {
        controlsVisible = true;
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        // show controls
        controls.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
        // The keyboard is hidden on every toggle, whether the controls appear or disappear.
        hideKeyboard();
    }

    @Override
    public void showPhotos(List<FileAttachment> fileAttachments, int position) {
        // Any tap on a page toggles the controls, and any zoom change hides them if they are
        // visible.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, fileAttachments, () -> toggleControls(), scale -> onPageScrollHide(scale));
        pager.setAdapter(adapter);
        // A position of -1 or below keeps the pager where it is; otherwise it scrolls there, so 3
        // shows the fourth photo.
        if (position > -1) {
            pager.setCurrentItem(position, true);
        }
    }

    void setupViews8() {
        controlsVisible = true;
        pageChangeListener = createPageChangeListener();
        pager.addOnPageChangeListener(pageChangeListener);
        presenter18.showSlide(this, this, workInfo, position);

        // forward title edits to the presenter
        titleField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // Each edit is sent with the current page index, so text typed while page 2 is
                // showing goes with the photo at index 2.
                presenter18.setValue(text.toString(), pager.getCurrentItem());
            }
        });
    }

    @Override
    public void close() {
        presenter18.onHide();
    }

    public void hideKeyboard() {
        UiUtils.hideKeyboard(getCurrentFocus(), this);
    }

    void showDeleteDialog() {
        new AlertDialog.Builder(this, R.style.ThorDialog)
                .setTitle(R.string.details_photo_delete_dialog_title)
                .setMessage(R.string.details_photo_delete_dialog_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> onDeleteConfirmed(dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void finish() {
        final Intent result = new Intent();
        // Returns the page last shown under the key position with RESULT_OK on every finish,
        // including through finishScreen.
        result.putExtra("position", pager.getCurrentItem());
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }

    @Override
    public void showError() {
        final Snackbar snackbar = Snackbar.make(pager,
                getString(R.string.details_default_error), Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.ok, v -> onSnackbarAction(snackbar, v));
        snackbar.show();
    }

    void onSaveClicked() {
        presenter18.setLabel(titleField.getText().toString(), pager.getCurrentItem());
    }

    @Override
    public void setEditing(boolean editing) {
        // Editing shows save and hides delete; not editing does the reverse.
        deleteButton.setVisibility(editing ? View.GONE : View.VISIBLE);
        saveButton.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        presenter18.onAttach();
        // Removes the listener added in setupViews8 so the pager stops forwarding page selections
        // to the presenter.
        pager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter18.onShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter18.onDetach();
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                presenter18.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Only the positive button reaches here; the negative button has no listener and just
        // dismisses the dialog.
        presenter18.setPage(pager.getCurrentItem());
    }

    private static void onSnackbarAction(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    private void onPageScrollHide(float scale) {
        hideControlsIfVisible();
    }

    @Override
    public void setSyncVisible(boolean start) {
        syncButton.setVisibility(start ? View.VISIBLE: View.GONE);
    }

    @Override
    public void hideDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupViews() {
        // Requests injection of this activity from the app component through PhotosInjector.
        PhotosInjector.Factory.provide(getThorApp().getComponent()).injectPhotoGallery(this);
    }

    @Override
    public void finishScreen() {
        finish();
    }

    @Override
    public void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String text) {
        titleField.setText(text);
    }
}
