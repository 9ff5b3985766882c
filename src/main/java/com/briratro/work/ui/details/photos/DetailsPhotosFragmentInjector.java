/*
 * Static setters that each assign their argument to the matching field of the given fragment
 * without any checks, so passing null clears that field.
 */
package com.briratro.work.ui.details.photos;

import app.files.FileRepository;
import app.ui.callbacks.ImagePickerView;

public final class DetailsPhotosFragmentInjector
{
  public static void setPhotoStore(
      DetailsPhotosFragment instance,
      FileRepository photoStore)
  {
    instance.photoStore = photoStore;
  }

  public static void setPresenter(
      DetailsPhotosFragment instance,
      ImagePickerView presenter)
  {
    instance.presenter = presenter;
  }
}
