/*
 * Concrete dialog that inflates details_photos_selector_dialog_fragment, reads its title and
 * requestCode arguments, and wires the camera and gallery buttons to launchCamera and
 * launchGallery. Its lifecycle matches DetailsPhotosFragmentImpl: onCreate swaps in its yd.c_2
 * helper around reading arguments and the base onCreate, onViewCreated passes this to
 * injectionHelper.a, and x1 binds views through d0.
 */
package com.briratro.work.ui.details.photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;

public final class PhotoSelectorDialogImpl
    extends PhotoSelectorDialog
    implements yd.a_2, yd.b_2
{
  private final yd.c_2 injectionHelper = new yd.c_2();
  private View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The helper returned by yd.c_2.c is restored after the base onCreate.
    yd.c_2 previous = yd.c_2.c(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    yd.c_2.c(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    if((this.rootView = super.onCreateView(inflater, container, savedInstanceState)) ==
        null) {
      // Inflated only when the base class returns no view.
      this.rootView = inflater.inflate(R.layout.details_photos_selector_dialog_fragment, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The buttons are cleared together with the view so that no field keeps them after it is gone.
    this.rootView = null;
    this.galleryButton = null;
    this.cameraButton = null;
  }

  private void initInjection(Bundle savedInstanceState) {
      yd.c_2.b(this);
      readArguments();
      
    
  }

  private void readArguments() {
    final Bundle args = this.getArguments();
    if (args != null) {
      if (args.containsKey("title")) {
        this.title = args.getString("title" );
      }
      if (args.containsKey("requestCode")) {
        // Without this argument requestCode stays 0, and the camera and gallery are then started
        // with 0.
        this.requestCode = args.getInt("requestCode" );
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injectionHelper.a(this);
  }

  @Override
  public void x1(yd.a_2 finder)
  {
    // Either button may be absent from the layout, and a missing one simply gets no listener.
    galleryButton = (View) finder.d0(R.id.pick_photo_from_gallery);
    
    cameraButton = (View) finder.d0(R.id.take_photo_with_camera);
    
    if(cameraButton != null) {
      cameraButton.setOnClickListener(
          new View.OnClickListener() {

            public void onClick(View view) {
              launchCamera();
            }

          });
    }
    
    if(galleryButton != null) {
      galleryButton.setOnClickListener(
          new View.OnClickListener() {

            public void onClick(View view) {
              launchGallery();
            }

          });
    }
  }

  /**
   * Creates builder to build {@link com.briratro.work.ui.details.photos.PhotoSelectorDialog}.
   *
   * @see com.briratro.work.ui.details.photos.PhotoSelectorDialog
   */
  public static PhotoSelectorDialogBuilder builder() {
    return new PhotoSelectorDialogBuilder();
  }

  @Override
  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  public <T extends View> T d0(int viewId) {
    // Returns null while no view exists.
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  /**
   * Builder for {@link com.briratro.work.ui.details.photos.PhotoSelectorDialog}.
   */
  public static class PhotoSelectorDialogBuilder extends vd.c_2<PhotoSelectorDialogBuilder, PhotoSelectorDialog> {

    public PhotoSelectorDialog a() {
      PhotoSelectorDialogImpl fragment_ = new PhotoSelectorDialogImpl();
      // The builder's Bundle a becomes the arguments read in readArguments.
      fragment_.setArguments(a);
      return fragment_;
    }

    public PhotoSelectorDialogBuilder requestCode(int requestCode) {
      // Stored under the key readArguments reads; showPhotoPicker passes 123.
      a.putInt("requestCode", requestCode);
      return this;
    }

  }

}
