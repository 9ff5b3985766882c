/*
 * Robolectric tests that drive a job's photos tab against the test server, adding a photo from the
 * gallery and renaming or deleting the existing one. Every test starts with openPhotosTab and
 * passes the activity it returns to the other helpers. pickFromGallery walks from the add button
 * through the source dialog and the picker result to the caption editor. openViewer and
 * renameInViewer open the job's one photo full screen. Outcomes are read from the server's
 * recorded requests, where lastUpdate finds the newest request for a method and path and body
 * unwraps its payload, and from the rows of the tab's list.
 */
package com.briratro.work.ui.details.photos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.details.edit.photo.DetailsPhotoEditActivity_;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import testing.AppTestBase;
import testing.ItemsSteps;
import testing.MediaSteps;

public class JobPhotosTest extends AppTestBase {

    @Test
    public void aPhotoPickedFromTheGalleryWithACaptionIsShownAndUploaded() {
        DetailsActivity_ details = openPhotosTab();
        // The server's one photo of the job.
        MediaSteps.waitForRows("the job's photo", details, DetailsPhotosFragment.class, R.id.recycler_view, 1);

        File picture = MediaSteps.pictureFile("sink.png");
        // pickFromGallery returns the caption editor that the picker's result starts.
        DetailsPhotoEditActivity_ editor = pickFromGallery(details, picture);
        ((EditText) editor.findViewById(R.id.edit_photo_preview_name)).setText("Under the sink");
        editor.findViewById(R.id.edit_save_button).performClick();

        // The job starts with one photo, so a count of two means the upload has been stored; only
        // after that is the POST looked up, since lastUpdate returns null until such a request
        // exists.
        waitFor("the upload", () -> ((List<?>) server.job(1002).get("photos")).size() == 2);
        // The picture goes up as a file of the job, under its caption.
        Map<String, Object> upload = lastUpdate("POST", "jobs/1002/files");
        assertEquals("Under the sink", body(upload).get("displayName"));
        // The size the server received must equal the local file's length.
        assertEquals(picture.length(), ((Number) ((Map<?, ?>) body(upload).get("file")).get("size")).longValue());
        // Both photos in the tab, the new one no longer waiting to be uploaded.
        waitFor("the new photo in the tab", () -> List.of(false, false).equals(MediaSteps.rows(
                MediaSteps.list(details, DetailsPhotosFragment.class, R.id.recycler_view),
                tile -> MediaSteps.shown(tile, R.id.details_photo_image_sync))));
    }

    @Test
    public void aPhotoRenamedAndDeletedInFullScreenChangesOnTheServer() {
        DetailsActivity_ details = openPhotosTab();
        DetailsPhotoFullscreenActivity_ viewer = renameInViewer(details, "Water meter, front");
        // 2101 is the path id of the job's existing photo, which renameInViewer renames.
        assertEquals("Water meter, front", body(lastUpdate("PUT", "jobs/1002/files/2101")).get("displayName"));

        // Delete asks first; only the positive button of the latest dialog confirms it.
        viewer.findViewById(R.id.details_photo_fullscreen_delete_button).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The job had only this photo, so an empty list proves the delete reached the server.
        waitFor("the delete", () -> ((List<?>) server.job(1002).get("photos")).isEmpty());
    }

    @Test
    public void aNameWithADotShowsWholeWhenThePhotoOpensAgain() {
        DetailsActivity_ details = openPhotosTab();
        // The new name contains a dot and text after it, and the title must show all of it.
        renameInViewer(details, "Water meter No. 2");

        // openViewer is reached again from the list, so the title is loaded anew rather than kept
        // from the earlier viewer.
        EditText reopened = openViewer(details).findViewById(R.id.details_photo_fullscreen_title);
        // Polled because the title is filled after the viewer starts.
        waitFor("the whole name", () -> "Water meter No. 2".equals(reopened.getText().toString()));
    }

    /**
     * Opens the job's photo ("Water meter") full screen, saves it under the new name and waits for the rename at
     * the server.
     */
    private DetailsPhotoFullscreenActivity_ renameInViewer(DetailsActivity_ details, String name) {
        // openViewer taps row 0, so that row must exist first.
        MediaSteps.waitForRows("the job's photo", details, DetailsPhotosFragment.class, R.id.recycler_view, 1);
        DetailsPhotoFullscreenActivity_ viewer = openViewer(details);
        EditText title = viewer.findViewById(R.id.details_photo_fullscreen_title);
        // The new name is set only once the stored name has appeared, so it is typed into a title
        // that is already filled.
        waitFor("the photo's name", () -> "Water meter".equals(title.getText().toString()));
        title.setText(name);
        viewer.findViewById(R.id.details_photo_fullscreen_save_button).performClick();
        // The viewer is returned still open, so a caller can go on to delete from it.
        waitFor("the rename", () -> lastUpdate("PUT", "jobs/1002/files/2101") != null);
        return viewer;
    }

    /**
     * Taps the image of the first row, waits until the details activity records a start, and
     * returns what follow yields for that start as the full-screen viewer.
     */
    private static DetailsPhotoFullscreenActivity_ openViewer(DetailsActivity_ details) {
        MediaSteps.row(details, DetailsPhotosFragment.class, R.id.recycler_view, 0)
                .findViewById(R.id.details_photo_image).performClick();
        waitFor("the full screen photo", () -> shadowOf(details).peekNextStartedActivity() != null);
        return follow(details, DetailsPhotoFullscreenActivity_.class);
    }

    @Test
    public void aPhotoSavedWithoutACaptionGoesUpUnderItsFileNameWithNoDisplayName() {
        DetailsActivity_ details = openPhotosTab();
        // The editor gets the picture through pickFromGallery, just as in the captioned test.
        DetailsPhotoEditActivity_ editor = pickFromGallery(details, MediaSteps.pictureFile("meter.png"));
        // The app's own copy of the picture, which the editor saves.
        String copy = new File(editor.getIntent().getStringExtra("filePath")).getName();
        // The caption starts empty and is saved that way.
        assertEquals("", ((EditText) editor.findViewById(R.id.edit_photo_preview_name)).getText().toString());
        editor.findViewById(R.id.edit_save_button).performClick();

        waitFor("the upload", () -> lastUpdate("POST", "jobs/1002/files") != null);
        Map<String, Object> upload = body(lastUpdate("POST", "jobs/1002/files"));
        // With no caption, the file keeps the copy's name and displayName is sent as an empty
        // string.
        assertEquals(copy, ((Map<?, ?>) upload.get("file")).get("fileName"));
        assertEquals("", upload.get("displayName"));
    }

    /** Logged in, with the cafe's job downloaded, on that job's photos tab. */
    private DetailsActivity_ openPhotosTab() {
        // Pictures are allowed before the tab opens.
        MediaSteps.allowPictures();
        return ItemsSteps.openTab(startLoggedIn(), "Photos");
    }

    /** Adds a photo from the gallery (the picker hands back the picture) and follows to the caption editor. */
    private static DetailsPhotoEditActivity_ pickFromGallery(DetailsActivity_ details, File picture) {
        // The add button sits on the photos page's own view.
        MediaSteps.page(details, DetailsPhotosFragment.class).getView().findViewById(R.id.fab).performClick();
        // The source dialog appears asynchronously, so selector is polled until it returns one
        // with a live dialog.
        waitFor("the photo source choice", () -> selector(details) != null);
        PhotoSelectorDialog selector = selector(details);
        selector.getDialog().findViewById(R.id.pick_photo_from_gallery).performClick();
        // Taking the pending for-result start gives the request whose result is fed back below.
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(details).getNextStartedActivity().getAction());
        // Delivers RESULT_OK with the picture's file Uri as the picker's answer, which makes the
        // app start the caption editor.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("the caption editor", () -> shadowOf(details).peekNextStartedActivity() != null);
        return follow(details, DetailsPhotoEditActivity_.class);
    }

    /**
     * Scans every recorded request and keeps overwriting the match, so the newest request with
     * that method and path wins; null when none matches.
     */
    private Map<String, Object> lastUpdate(String method, String path) {
        Map<String, Object> found = null;
        for (Map<String, Object> update : server.updates()) {
            if (method.equals(update.get("method")) && path.equals(update.get("path"))) {
                found = update;
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Map<String, Object> update) {
        // The request's "body" entry, cast without a check; a request without a body yields null.
        return (Map<String, Object>) update.get("body");
    }

    /**
     * Returns the first selector fragment whose dialog exists, or null, which waitFor treats as
     * not yet.
     */
    private static PhotoSelectorDialog selector(DetailsActivity_ details) {
        for (androidx.fragment.app.Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoSelectorDialog && ((PhotoSelectorDialog) fragment).getDialog() != null) {
                return (PhotoSelectorDialog) fragment;
            }
        }
        return null;
    }
}
