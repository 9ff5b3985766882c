/*
 * Declares the four photo-screen injection points and a factory that builds the EditPhotoComponent
 * behind them from the app component.
 */
package app.di4;

import com.briratro.work.ui.details.edit.photo.DetailsPhotoEditBaseActivity;
import com.briratro.work.ui.details.photos.PhotoSelectorDialog;
import com.briratro.work.ui.details.photos.PhotoViewerActivity;
import com.briratro.work.ui.details.photos.ReadOnlyPhotosFragment;

import app.di.AppComponent;

public interface PhotosInjector {
	void injectPhotosList(ReadOnlyPhotosFragment readOnlyPhotosFragment);

	void injectPhotoDetail(PhotoSelectorDialog photoSelectorDialog);

	void injectPhotoGallery(PhotoViewerActivity photoViewerActivity);

	void injectPhotoEditor(DetailsPhotoEditBaseActivity detailsPhotoEditBaseActivity);

	final class Factory {

		/**
		 * Builds a new component on every call.
		 */
		public static PhotosInjector create(AppComponent appComponent) {
			return EditPhotoComponent.builder()
					.appComponent(appComponent)
					.build();
		}

		/**
		 * Delegates to create, so both names return a freshly built component on every call.
		 */
		public static PhotosInjector provide(AppComponent appComponent) {
			return create(appComponent);
		}
	}
}
