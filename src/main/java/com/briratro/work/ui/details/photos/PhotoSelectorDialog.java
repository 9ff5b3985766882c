/*
 * Dialog that starts either the camera or a multi-image gallery picker with the request code from
 * its arguments, then forwards the result to its target fragment and closes. Before starting the
 * camera, it creates a temporary .jpg through fileHelper and a content Uri for it, and it keeps
 * both. When the result comes back, it adds the file path as the "lastCameraImagePath" extra and
 * supplies an intent holding the camera Uri when the result has none.
 */
package com.briratro.work.ui.details.photos;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;

import base.BaseDialogFragment;
import app.di4.PhotosInjector;
import app.files.FileRepository;
import app.platform.IntentFactory;
import app.util2.Logger2;

import java.io.File;
import java.io.IOException;

public class PhotoSelectorDialog extends BaseDialogFragment {

    FileRepository fileHelper;

    View galleryButton;

    View cameraButton;

    int requestCode;

    String title;

    private Uri cameraImageUri;
    /**
     * Set by createCameraImageUri; cameraImageUri stays null until then, and hasCameraImage checks
     * exactly that.
     */
    private String cameraImagePath = "";

    public PhotoSelectorDialog() {
        PhotosInjector
                .Factory
                .provide(ThorApplication.getInstance().getAppComponent())
                .injectPhotoDetail(this);
    }

    /**
     * Example: the camera was launched and its app returned null, so a new intent is built with
     * data set to cameraImageUri plus the path extra; if only the gallery was used, data is
     * returned unchanged, even when null.
     */
    private Intent withCameraPath(Intent data)
    {
        if(hasCameraImage()) {
            if(isNullOrEmptyResult(data)) {
                data = new Intent();
                data.setData(cameraImageUri);
            }
            data.putExtra("lastCameraImagePath", cameraImagePath);
        }
        return data;
    }

    private Uri createCameraImageUri() throws IOException {
        // An IOException here makes launchCamera skip starting the camera.
        File image = fileHelper.createTempFile(getContext(), ".jpg");
        cameraImagePath = image.getAbsolutePath();

        String authority = getString(R.string.thor_file_provider_authority);
        cameraImageUri = q.b_2.e(getContext(), authority, image);
        return cameraImageUri;
    }

    private boolean isEmptyResult(Intent data) {
        return (data.getClipData() == null) && (data.getData() == null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded with the dialog's own request code, and then the dialog closes
        // whatever the outcome; a target fragment must be set, as showPhotoPicker does.
        getTargetFragment().onActivityResult(requestCode, resultCode, withCameraPath(data));
        dismiss();
    }

    void launchCamera() {
        try {
            Intent camera = IntentFactory.createImageCaptureChooser(getContext().getPackageManager(),
                    getString(R.string.details_photos_select_photo_camera_selector),
                    createCameraImageUri());

            startActivityForResult(camera, requestCode);
        }
        catch (IOException e) {
            // The failure is only logged: the dialog stays open and nothing is forwarded.
            Logger2.error("DetailsPhotosSelectorDi", "Error taking photo with camera", e);
        }
    }

    private boolean hasCameraImage()
    {
        return cameraImageUri != null;
    }
    private boolean isNullOrEmptyResult(Intent data) {
        return (data == null) || isEmptyResult(data);
    }

    void launchGallery() {
        startActivityForResult(IntentFactory.createMultiImagePickIntent(true), requestCode);
    }
}
