/*
 * Google map fragment for the job dashboard that draws numbered job pins, overlays a job card and
 * hint button, and forwards user actions to a WorkDetailsView presenter. onCreate injects the
 * presenter, and onCreateView wraps the map view in a touch-observing FrameLayout inside the
 * MapCardContainer. loadMap requests the map so onMapReady can style it, rebuild the marker
 * manager, set padding and hand the view to the presenter. Pins arrive through setPins, and the
 * camera moves through zoomToFitPins and moveCameraTo. The mode field tracks whether the static
 * map, the full map or the card is showing, and it decides what the back key does.
 */
package com.briratro.work.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.DashboardFilter;
import com.briratro.work.data.model.JobPin;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.base.ui.BackPressListener;
import injection.CallFragment;
import app.dashboard.WorkDetailsView;
import app.di4.MainComponent;
import jobmap.JobMapView;
import jobmap.MapCardContainerFactory;
import jobmap.PinIconBuilder;
import app.workcard.WorkCardViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.core.content.ContextCompat;

public class MapFragment extends SupportMapFragment implements JobMapView, OnMapReadyCallback,
    BackPressListener {
  WorkDetailsView presenter;
  private MapCardContainer cardView;
  private GoogleMap googleMap;
  private RelativeLayout listContainer;
  private PinMarkerManager markerManager;
  /**
   * Last non-empty pin list shown; zoomToFitPins reads it together with pinBounds.
   */
  private List<JobPin> pins = new ArrayList<>(0);
  private LatLngBounds pinBounds;
  private AtomicBoolean mapReady = new AtomicBoolean(false);
  /**
   * STATIC_MAP at start and after resetMode, MAP_CARD after showJobCard, FULL_MAP after the card
   * collapses.
   */
  private MapMode mode = MapMode.STATIC_MAP;
  private int mapPadding = 0;
  /**
   * Computed by updateMapPadding and reused by applyPadding when the card is not expanded; both
   * stay 0 if the list container was not found.
   */
  private int paddingTop = 0;
  private int paddingBottom = 0;
  /**
   * Set by enableMyLocation and cleared by disableMyLocation; selects which padding applyPadding
   * uses.
   */
  private boolean cardExpanded = false;

  /**
   * Bound to the card only when bindCardListener is called; until then card taps are not
   * forwarded.
   */
  private final MapCardView.ActionListener cardActionListener =
      new MapCardView.ActionListener() {
        @Override
        public void onCallClicked() {
          presenter.hideContent();
        }

        @Override
        public void onNavigateClicked() {
          presenter.hideProgress();
        }
      };

  private enum MapMode {
    STATIC_MAP, FULL_MAP, MAP_CARD
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens after the superclass onCreate, so presenter is null before this point.
    MainComponent.MainComponentHolder.get(ThorApplication.getInstance().getComponent()).inject(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The container is created before the map view, so the map can be placed inside its
    // cardContainer.
    cardView = MapCardContainerFactory.build(getContext());
    View superView = super.onCreateView(inflater, container, savedInstanceState);

    final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());
    gestureDetector.setOnDoubleTapListener(new DoubleTapListener());

    // Wraps the map so touch gestures can reveal the hint button.
    FrameLayout mapCardContainer = new FrameLayout(getActivity()) {
      @Override
      public boolean dispatchTouchEvent(MotionEvent e) {
        // The detector only observes; the event still reaches the map through super, so panning
        // and zooming keep working.
        gestureDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
      }
    };
    mapCardContainer.addView(superView);
    cardView.cardContainer.addView(mapCardContainer);
    // Starts with the card moved out of view and the hint offset applied.
    cardView.hideHint();

    // The recenter button runs the activity's back handling, and the hint button asks the
    // presenter for its empty state.
    cardView.recenterButton.setOnClickListener(this::onBackButtonClick);
    cardView.hintButton.setOnClickListener(this::onRecenterClick);
    return cardView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Called before the null check, so the presenter is notified even when no card view exists.
    presenter.showProgress();
    if (cardView != null) {
      cardView.setActionListener(null);
      cardView.recenterButton.setOnClickListener(null);
      cardView.hintButton.setOnClickListener(null);
      // Removing the wrapper detaches the map view, which lets a later onCreateView place a new
      // one.
      cardView.cardContainer.removeAllViews();
      cardView = null;
    }
  }

  @Override
  public void onMapReady(final GoogleMap googleMap) {
    this.googleMap = googleMap;
    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_style));
    // Discards any manager tied to an earlier map, so getMarkerManager builds one for this
    // instance before the all_pins collection is created.
    markerManager = null;
    getMarkerManager().newCollection("all_pins");
    // Must follow the collection setup, because the click handler looks pins up in all_pins.
    setMarkerClickListener();
    mapReady.set(true);

    listContainer = (RelativeLayout) getActivity().findViewById(R.id.listContainer);
    // The list container belongs to the activity layout and may be absent, in which case padding
    // stays at 0.
    if (listContainer != null) {
      updateMapPadding();
    }
    presenter.showMap(this);
  }

  @Override
  public void showJobCard(WorkCardViewModel job, Integer positionInList) {
    cardView.showJob(job, positionInList);
    // Set after the card is shown, so the next back press collapses it.
    mode = MapMode.MAP_CARD;
  }

  @Override
  public void collapseCard() {
    cardView.hideHint();

    // Collapsing from any other mode leaves the mode unchanged.
    if (mode == MapMode.MAP_CARD) {
      mode = MapMode.FULL_MAP;
    }
  }

  private void setMarkerClickListener() {
    // Returning true from this listener tells the Maps SDK the click is handled, which suppresses
    // its default camera move and info window; the presenter's answer decides that.
    googleMap.setOnMarkerClickListener(marker -> {
      boolean result = onMarkerClick(marker);
      return result;
    });
  }

  private boolean onMarkerClick(Marker marker) {
    showCard();
    // Maps the tapped marker back to the JobPin it was added with in showPins.
    boolean result = presenter.validateModel(
        (JobPin) getMarkerManager().getCollection("all_pins").getMarkerItems().get(marker));
    return result;
  }

  private void onBackButtonClick(View v) {
    getActivity().onBackPressed();
  }

  private void onRecenterClick(View v) {
    presenter.showEmpty();
  }

  private PinMarkerManager getMarkerManager() {
    // Created lazily and then cached; onMapReady drops the cached one so it is rebuilt for the
    // current map.
    if (markerManager == null) {
      markerManager = new PinMarkerManager(googleMap);
    }
    return markerManager;
  }

  private void updateMapPadding() {
    mapPadding = getResources().getDimensionPixelSize(R.dimen.map_padding);
    int mapPaddingTop = getResources().getDimensionPixelSize(R.dimen.default_toolbar_height);
    int mapPaddingBottom = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
    // Uses the measured height, so the result only means something once the list container has
    // been laid out.
    int boxHeight = listContainer.getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.list_header_height);
    // Example: a 56 px toolbar and 16 px map padding give a top of 2 * 56 + 16 = 128; a 24 px
    // bottom padding plus a 400 px list minus a 48 px header gives 24 + 352 = 376.
    mapPaddingTop = 2 * mapPaddingTop + mapPadding;
    mapPaddingBottom += boxHeight;

    paddingTop = mapPaddingTop;
    paddingBottom = mapPaddingBottom;

    googleMap.setPadding(mapPadding, mapPaddingTop, mapPadding, mapPaddingBottom);
  }

  private void showPins(List<JobPin> fetchedPins) {
    // Old markers are removed first, so an empty list clears the map while pins and pinBounds keep
    // their previous values.
    getMarkerManager().getCollection("all_pins").clear();

    if (fetchedPins.isEmpty()) {
      return;
    }
    pins = fetchedPins;

    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    // Reverses the caller's list in place, and that list is also the one now stored in pins;
    // markers are added in the reversed order.
    Collections.reverse(fetchedPins);
    for (JobPin pin : fetchedPins) {
      builder.include(pin.getCoordinates());
      getMarkerManager().getCollection("all_pins")
          .addMarker(
              new MarkerOptions().position(pin.getCoordinates())
                  .title("map_pin")
                  .icon(BitmapDescriptorFactory.fromBitmap(createPinIcon(pin))),
              pin);
    }
    // The bounds cover every pin and feed zoomToFitPins.
    pinBounds = builder.build();
    presenter.showEmpty();
  }

  public void showRoute(DashboardFilter filter, List<WorkCardViewModel> cards) {
    presenter.showDetails(filter, cards);
  }

  private Bitmap createPinIcon(JobPin pin) {
    return new PinIconBuilder(getActivity()).setNumber(pin.getNumber()).build();
  }

  private class GestureListener implements GestureDetector.OnGestureListener {
    @Override public boolean onDown(MotionEvent e) {
      return false;
    }

    @Override public void onShowPress(MotionEvent e) { }

    @Override public boolean onSingleTapUp(MotionEvent e) {
      return false;
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
        float distanceY) {
      MapFragment.showCardHint(MapFragment.this);
      return false;
    }

    @Override public void onLongPress(MotionEvent e) { }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
        float velocityY) {
      return false;
    }
  }

  private class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    @Override public boolean onSingleTapConfirmed(MotionEvent e) {
      return false;
    }

    @Override public boolean onDoubleTap(MotionEvent e) {
      MapFragment.showCardHint(MapFragment.this);
      return false;
    }

    @Override public boolean onDoubleTapEvent(MotionEvent e) {
      return false;
    }
  }

  @Override
  public void bindCardListener() {
    cardView.setActionListener(this.cardActionListener);
  }

  @Override
  public void resetMode() {
    mode = MapMode.STATIC_MAP;
  }

  @Override
  public void setPins(List<JobPin> pins) {
    showPins(pins);
  }

  @Override
  public void moveCameraTo(JobPin jobPin) {
    // Bottom padding equals the card's measured height, so the pin is centred in the area above
    // the card.
    googleMap.setPadding(mapPadding, 0, mapPadding, cardView.cardView.getMeasuredHeight());
    // Zooms in to at least 13 but never out: a current zoom of 10 becomes 13, and 15 stays 15.
    float zoom = googleMap.getCameraPosition().zoom > 13 ? googleMap.getCameraPosition().zoom : 13;
    final CameraUpdate cameraUpdate =
        CameraUpdateFactory.newLatLngZoom(jobPin.getCoordinates(), zoom);
    // A 300 ms animation with no completion callback.
    googleMap.animateCamera(cameraUpdate, 300, null);
  }

  @SuppressLint("MissingPermission")
  public void enableMyLocation() {
    cardExpanded = true;
    // Padding is applied before zooming, so the fit uses the new insets.
    applyPadding();
    zoomToFitPins();
    // Either fine or coarse permission is enough; without one, only the padding and zoom change.
    if (hasLocationPermission()) {
      googleMap.setMyLocationEnabled(true);
      googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }
  }

  @SuppressLint("MissingPermission")
  public void disableMyLocation() {
    cardExpanded = false;
    applyPadding();
    zoomToFitPins();
    if (hasLocationPermission()) {
      googleMap.setMyLocationEnabled(false);
    }
  }

  @Override public boolean onBackPressed2() {
    // True means the back press was consumed here. Only the MAP_CARD case keeps the user on this
    // screen, by collapsing the card into FULL_MAP.
    boolean wasAppProperly = true;
    switch (mode) {
      case MAP_CARD:
        collapseCard();
        break;
      case FULL_MAP:
        // In FULL_MAP the presenter refreshes, and the press is still reported as not handled.
        presenter.refreshView();
        wasAppProperly = false;
        break;
      case STATIC_MAP:
        wasAppProperly = false;
        break;
    }
    return wasAppProperly;
  }

  @Override public void zoomToFitPins() {
    // Nothing to fit until showPins has built bounds from a non-empty list.
    if (pinBounds == null || pins == null || pins.isEmpty()) {
      return;
    }
    final CameraUpdate boundsCameraUpdate = CameraUpdateFactory.newLatLngBounds(pinBounds, 0);
    final CameraUpdate cameraUpdate;
    // A single pin gets a fixed zoom of 13 centred on it instead of a bounds fit around one point.
    if (pins.size() == 1) {
      cameraUpdate = CameraUpdateFactory.newCameraPosition(
          new CameraPosition.Builder().target(pins.get(0).getCoordinates()).zoom(13).build());
    } else {
      cameraUpdate = boundsCameraUpdate;
    }
    // Fade out and hide the hint button once the camera has settled.
    googleMap.animateCamera(cameraUpdate, 300, new GoogleMap.CancelableCallback() {
      @Override public void onFinish() {
        // The card view is checked again because the callback can finish after onDestroyView has
        // cleared it.
        if(getCardView(MapFragment.this) != null && getCardView(MapFragment.this).hintButton != null) {
          getCardView(MapFragment.this).hintButton.animate().setDuration(150).alpha(0).withEndAction(new Runnable() {
              @Override public void run() {
                hideContainer();
              }
            });
        }
      }

      @Override public void onCancel() {
      }

      private void hideContainer() {
          if(getCardView(MapFragment.this) != null && getCardView(MapFragment.this).hintButton != null)
          getCardView(MapFragment.this).hintButton.setVisibility(View.GONE);
      }
    });
  }

  @Override public void applyPadding() {
    if (cardExpanded) {
      // Expanded mode uses twice mapPadding at top and bottom; for example, 16 px gives 32 px.
      googleMap.setPadding(mapPadding, 2 * mapPadding, mapPadding, 2 * mapPadding);
    } else {
      googleMap.setPadding(mapPadding, paddingTop, mapPadding, paddingBottom);
    }
  }

  static MapCardContainer getCardView(MapFragment mapFragment) {
    return mapFragment.cardView;
  }

  static void showCardHint(MapFragment mapFragment) {
    mapFragment.showCard();
  }

  private void showCard() {
    cardView.hintButton.setVisibility(View.VISIBLE);
    // Reverses the fade in zoomToFitPins: the hint becomes visible and returns to full opacity
    // over 150 ms.
    cardView.hintButton.animate().setDuration(150).alpha(1);
  }

  private boolean hasLocationPermission() {
    return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(),
        Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }

  @Override public void showContact(Contact contact) {
    // Shows the call dialog through the fragment manager with an empty tag.
    CallFragment.newCallInstance(contact).show(getFragmentManager(), "");
  }

  void loadMap() {
    // Once the map is available, onMapReady is invoked on this fragment.
    getMapAsync(this);
  }
}
