package contracts;

import android.content.Context;

import com.briratro.work.data.model.WorkInfo;

import photos.PhotoGalleryView;

/**
 * The full-screen photo gallery as its view sees the presenter. Photos are addressed by position.
 */
public interface PhotoGalleryContract {

    void init(Context context, PhotoGalleryView view, WorkInfo work, int position);

    void onPageSelected(int position);

    void editCaption(String caption, int position);

    void saveCaption(String caption, int position);

    void cancelCaptionEdit();

    void deletePhoto(int position);

    void pause();

    void resume();

    void reload();
}
