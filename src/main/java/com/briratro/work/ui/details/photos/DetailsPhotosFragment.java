/*
 * Shows a work item's photo attachments in a two-column grid, turns grid and button actions into
 * presenter calls, and implements the view methods (showPhotos, showError, showAddButton and
 * others) that update the screen. Adding photos goes through PhotoSelectorDialog, which starts the
 * camera or gallery with request code 123 and forwards the result here, and onPickerResult hands
 * one or many Uris to the presenter. Fullscreen and edit screens are started with request code
 * 456, and their result only scrolls the grid. The view fields are bound and cleared by
 * DetailsPhotosFragmentImpl, so most view accesses check for null.
 */
package com.briratro.work.ui.details.photos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.details.edit.photo.DetailsPhotoEditActivity_;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.di4.DetailsInjector;
import app.files.FileRepository;
import app.jobstatus.FileAttachment;
import app.ui.callbacks.ImagePickerView;
import app.util2.PermissionUtils;
import jobdetails.view.DismissListener;
import contracts.DetailsPhotosView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DetailsPhotosFragment extends Fragment implements DetailsPhotosView, PhotosView, DismissListener {

    /**
     * This and the two view fields below are bound in DetailsPhotosFragmentImpl.x1 after the view
     * is created and set to null in its onDestroyView, so they are null whenever no view exists.
     */
    RecyclerView photoList;

    View emptyView;

    FloatingActionButton addButton;

    /**
     * Read from the "workInfo" argument in DetailsPhotosFragmentImpl.readArguments; it stays null
     * if the argument is absent, and several methods pass it on or dereference it.
     */
    WorkInfo workInfo;

    /**
     * Created in DetailsPhotosFragmentImpl.initInjection during onCreate, so it exists before
     * setupRecycler attaches it.
     */
    BasePhotoItemAdapter photoAdapter;

    ImagePickerView presenter;
    FileRepository photoStore;

    /**
     * Injection runs here, at construction, so ThorApplication.getInstance() must already return
     * the running application.
     */
    public DetailsPhotosFragment() {
        DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent())
                .injectPhotos(this);
    }

    /**
     * Used for a cancelled picker result: the camera file path that PhotoSelectorDialog put into
     * the extra is still reported to the presenter, and it is null if the extra was never set.
     */
    private void handleCameraResult(Intent data) {
        String imagePath = data.getStringExtra("lastCameraImagePath");
        presenter.onNameChanged(imagePath);
    }

    /**
     * Copies each item's Uri in order; a ClipData with zero items gives an empty list.
     */
    private ArrayList<Uri> extractUris(ClipData clipData) {
        ArrayList<Uri> result = new ArrayList<>();
        int count = clipData.getItemCount();
        for(int i = 0; i < count; i++) {
            result.add(clipData.getItemAt(i).getUri());
        }
        return result;
    }

    /**
     * Reached through request code 123. A multi-select result carries ClipData and takes priority
     * over a single Uri, and a single Uri also carries the camera path extra, which is null for a
     * gallery pick. Example: a camera shot whose app returned no intent arrives with its data set
     * to the camera Uri by PhotoSelectorDialog.withCameraPath, so it takes the attachFile branch.
     */
    public void onPickerResult(int resultCode, Intent data) {
        if(isOkWithIntent(resultCode, data)) {

            if(hasClipData(data)) {
                ArrayList<Uri> uris = extractUris(data.getClipData());
                presenter.attachFiles(getContext(), uris);

            } else if(hasData(data)) {
                Uri uri = data.getData();
                String path = data.getStringExtra("lastCameraImagePath");
                presenter.attachFile(getContext(), uri, path);
            }

        } else if(isCanceledWithIntent(resultCode, data)) {
            handleCameraResult(data);
        }
    }

    /**
     * Handles request code 456, which the fullscreen and edit screens share. On RESULT_OK it
     * scrolls to the "position" extra, so a result without that extra scrolls to 0; photoList is
     * checked because the view may already be destroyed.
     */
    public void onFullscreenResult(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            if(photoList != null) {
                int position = data.getIntExtra("position", 0);
                photoList.scrollToPosition(position);
            }
        }
    }

    /**
     * Called from DetailsPhotosFragmentImpl.x1 once the views are bound; photoList is used without
     * a null check, so the layout must contain recycler_view, and showSelector runs only after the
     * adapter is attached.
     */
    void setupRecycler() {
        int gridItemsPerRow = 2;
        photoList.setLayoutManager(new GridLayoutManager(getActivity(), gridItemsPerRow));
        photoList.setAdapter(photoAdapter);

        presenter.showSelector(getContext(), this, workInfo);
    }

    @Override
    public void onPhotoClick(int position) {
        Intent intent =
                DetailsPhotoFullscreenActivity_.createBuilder(getActivity())
                        .withWorkInfo(workInfo)
                        .withPosition(position)
                        .f();
        // Request code 456 routes the result to onFullscreenResult.
        startForResult(intent);
    }

    @Override
    public void onEditPhoto(String name) {
        Intent intent =
                DetailsPhotoEditActivity_
                        .newIntentBuilder(getActivity())
                        .setFilePath(name)
                        .setWorkInfo(workInfo)
                        .get();

        startForResult(intent);
    }

    @Override
    public void showPhotos(List<FileAttachment> photoNames) {
        // A null list is ignored and leaves the grid unchanged; otherwise the listener is set
        // again, the list is replaced and the whole grid is redrawn.
        if(photoNames != null) {
            photoAdapter.setListener(this);
            photoAdapter.setItems(photoNames);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPhotoPicker() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The dialog starts the camera or gallery with 123 and forwards results with that code,
        // which is why DetailsPhotosFragmentImpl routes 123 to onPickerResult.
        PhotoSelectorDialog photoSelectorDialog = PhotoSelectorDialogImpl.builder()
                .requestCode(123)
                .a();
        // The dialog forwards its results to this target fragment; the target request code 1 is
        // not the code those results arrive with.
        photoSelectorDialog.setTargetFragment(this, 1);
        photoSelectorDialog.show(fm, "");
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        if(emptyView != null) {
            // GONE rather than INVISIBLE, so a hidden empty view takes no layout space.
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError() {

        // isAdded guards getView and getString, which need an attached fragment; after detaching,
        // nothing is shown.
        if(isAdded()) {
            // Duration 0 is Snackbar.LENGTH_LONG; the OK action dismisses it early.
            Snackbar snackbar = Snackbar.make(getView(), getString(R.string.details_default_error), 0);
            snackbar.setAction(R.string.ok, v -> dismissSnackbar(snackbar, v));
            snackbar.show();
        }
    }

    private static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    @Override
    public void showConnectionError() {

        if(isAdded()) {
            // Duration -1 is Snackbar.LENGTH_SHORT, with no action.
            Snackbar.make(getView(), getString(R.string.com_cannot_connect), -1).show();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the base class tears down; onPause does the same, while
        // onResume tells it after the base call.
        presenter.onOpen();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onClick();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onClose();
    }

    @Override
    public void onPhotoDeleteRequested(int position) {
        // Storage permission is checked at the moment of the request, and workInfo must be
        // non-null here.
        presenter.updateItem(position,
                workInfo.getWorkType(),
                PermissionUtils.hasStoragePermission(getActivity()));
    }

    @Override
    public void scanMediaFile(String imagePath) {
        // Asks the media scanner to index the file at imagePath so other apps can find it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(imagePath)));
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onPastPhotoClick(int position) {
        // Opens a different fullscreen screen with the same request code 456, so its result also
        // goes through onFullscreenResult.
        Intent intent =
                TeldeRioDetailsPhotoFullscreenActivity_.createBuilder(getActivity())
                        .withWorkInfo(workInfo)
                        .withPosition(position)
                        .f();
        startForResult(intent);
    }

    private void startForResult(Intent intent) {
        startActivityForResult(intent, 456);
    }

    private boolean hasClipData(Intent data) {
        return data.getClipData() != null;
    }

    private boolean isCanceledWithIntent(int resultCode, Intent data) {
        // data must be non-null because handleCameraResult reads an extra from it.
        return Activity.RESULT_CANCELED == resultCode && data != null;
    }

    private boolean isOkWithIntent(int resultCode, Intent data) {
        return Activity.RESULT_OK == resultCode && data != null;
    }

    private boolean hasData(Intent data) {
        return data.getData() != null;
    }

    @Override
    public void onDismiss() {
        // Makes the add button visible again through hideFab.
        hideFab();
    }

    @Override
    public void removePhoto(int position) {
        // Only rebinds the item at position; the adapter's list is not changed here.
        photoAdapter.notifyItemChanged(position);
    }

    @Override
    public void requestStoragePermission() {
        PermissionUtils.requestStoragePermission(getActivity(), 4322);
    }

    @Override
    public void showAddButton() {
        // The null check covers calls after onDestroyView; in DetailsPhotosFragmentImpl this body
        // runs through ud.a_2.d.
        if(addButton != null) {
            addButton.hide();
        }
    }

    @Override
    public void hideFab() {
        if(addButton != null) {
            addButton.show();
        }
    }

    @Override
    public void onPhotoSelected(int position) {
        presenter.setMode(position);
    }

    public void onAddPhotoClick() {
        // Wired to the add button in DetailsPhotosFragmentImpl; the presenter gets the permission
        // state read at click time.
        presenter.setEnabled(PermissionUtils.hasStoragePermission(getActivity()));
    }

    @Override
    public void onPhotoOpen(int position) {
        presenter.setChecked(position,
                PermissionUtils.hasStoragePermission(getActivity()));
    }
}
