/*
 * Concrete fragment that inflates details_photos_fragment, reads the workInfo argument, creates
 * the adapter, binds the grid, empty view and add button, and routes activity results by request
 * code. onCreate swaps in its own yd.c_2 helper around initInjection and the base onCreate.
 * onViewCreated then hands this to injectionHelper.a, and x1 binds views through d0, which looks
 * ids up in rootView. Four view-updating methods wrap the base call in a Runnable passed to
 * ud.a_2.d instead of running it inline.
 */
package com.briratro.work.ui.details.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.jobstatus.FileAttachment;

import java.util.List;

public final class DetailsPhotosFragmentImpl
    extends DetailsPhotosFragment
    implements yd.a_2, yd.b_2
{
  private final yd.c_2 injectionHelper = new yd.c_2();
  private View rootView;

  @Override
  public void onActivityResult(
      int requestCode,
      int resultCode,
      Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only codes 123 (picker dialog) and 456 (fullscreen and edit screens) are handled, and any
    // other code is ignored.
    switch(requestCode) {
    case 123:
      onPickerResult(resultCode, data);
      break;
    case 456:
      onFullscreenResult(resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Whatever yd.c_2.c returns is passed back to it after super.onCreate, which limits the swap
    // to initInjection and the base onCreate.
    yd.c_2 previous = yd.c_2.c(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    yd.c_2.c(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view returned by the superclass is kept; otherwise the layout is inflated without
    // attaching it to container.
    if((this.rootView = super.onCreateView(inflater, container, savedInstanceState)) ==
        null) {
      this.rootView = inflater.inflate(R.layout.details_photos_fragment, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these after the base call makes late callbacks see null instead of views from a
    // destroyed layout, and the null checks in DetailsPhotosFragment rely on this.
    this.rootView = null;
    this.photoList = null;
    this.emptyView = null;
    this.addButton = null;
  }

  private void initInjection(Bundle savedInstanceState) {
      yd.c_2.b(this);
      readArguments();
      
      // Created before onViewCreated, so setupRecycler in x1 finds it ready.
      this.photoAdapter = PhotoItemAdapter.create(getActivity());
    
  }

  private void readArguments() {
    final Bundle args = this.getArguments();
    if (args != null) {
      // Missing arguments or a missing key leave workInfo null.
      if (args.containsKey("workInfo")) {
        this.workInfo = (WorkInfo) args.getParcelable("workInfo" );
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
    // Each lookup gives null if rootView is null or the id is absent; only addButton is checked
    // before use here.
    photoList = (RecyclerView) finder.d0(R.id.recycler_view);
    
    emptyView = (View) finder.d0(R.id.details_photos_empty_list);
    
    addButton = (FloatingActionButton) finder.d0(R.id.fab);
    
    if(addButton != null) {
      addButton.setOnClickListener(
          new View.OnClickListener() {

            public void onClick(View view) {
              onAddPhotoClick();
            }

          });
    }
    
    // Runs last because it needs photoList to be bound.
    setupRecycler();
  }

  /**
   * Creates builder to build {@link com.briratro.work.ui.details.photos.DetailsPhotosFragment}.
   *
   * @see com.briratro.work.ui.details.photos.DetailsPhotosFragment
   */
  public static DetailsPhotosFragmentBuilder builder() {
    return new DetailsPhotosFragmentBuilder();
  }

  @Override
  public void showPhotos(final List<FileAttachment> photoNames) {
    // The base update is handed to ud.a_2.d with an empty id and 0 as its last argument instead of
    // running inline; setEmptyViewVisible, showAddButton and hideFab below are wrapped the same
    // way.
    ud.a_2.d("", new Runnable() {
      @Override
      public void run() {
        DetailsPhotosFragmentImpl.super.showPhotos(photoNames);
      }
    }, 0);
  }

  @Override
  public void setEmptyViewVisible(final boolean visible) {
    ud.a_2.d("", new Runnable() {
      @Override
      public void run() {
        DetailsPhotosFragmentImpl.super.setEmptyViewVisible(visible);
      }
    }, 0);
  }

  @Override
  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  public <T extends View> T d0(int viewId) {
    // Returns null while no view exists; the unchecked cast fails at the caller if the found view
    // is not of the expected type.
    return rootView == null ? null : (T) rootView.findViewById(viewId);
  }

  @Override
  public void showAddButton() {
    ud.a_2.d("", new Runnable() {
      @Override
      public void run() {
        DetailsPhotosFragmentImpl.super.showAddButton();
      }
    }, 0);
  }

  @Override
  public void hideFab() {
    ud.a_2.d("", new Runnable() {
      @Override
      public void run() {
        DetailsPhotosFragmentImpl.super.hideFab();
      }
    }, 0);
  }

  /**
   * Builder for {@link com.briratro.work.ui.details.photos.DetailsPhotosFragment}.
   */
  public static class DetailsPhotosFragmentBuilder extends vd.c_2<DetailsPhotosFragmentBuilder, DetailsPhotosFragment> {

    public DetailsPhotosFragment a() {
      DetailsPhotosFragmentImpl fragment_ = new DetailsPhotosFragmentImpl();
      // The builder's Bundle a becomes the arguments, so only values put in through workInfo
      // before this call reach readArguments.
      fragment_.setArguments(a);
      return fragment_;
    }

    public DetailsPhotosFragmentBuilder workInfo(WorkInfo workInfo) {
      // Stored under the same key that readArguments looks up.
      a.putParcelable("workInfo", workInfo);
      return this;
    }

  }

}
