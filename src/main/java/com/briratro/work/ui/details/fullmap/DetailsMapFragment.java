/*
 * Shows one job pin on a Google map with a job card over it, acting as the MapListener view of a
 * PartsPresenter injected in the constructor. onCreateView nests the map view inside a
 * touch-watching layout within a card container and returns that container. initMap then attaches
 * the presenter, wires the card actions and requests the map. onMapReady styles the map, creates
 * the pin collection, sets click listeners and asks the presenter to load the record. Presenter
 * callbacks place the marker, move the camera and show the card, and buttonState records whether
 * the card is showing, which decides what a back press does.
 */
package com.briratro.work.ui.details.fullmap;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.ui.BackPressListener;
import app.dashboard.PartsPresenter;
import app.di4.FullMapInjector;
import app.map.MapListener;
import app.platform.UiUtils;
import app.workcard.WorkCardViewModel;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.Contact;
import com.briratro.work.data.model.JobPin;
import com.briratro.work.ui.map.MapCardContainer;
import com.briratro.work.ui.map.MapCardView;
import com.briratro.work.ui.map.PinMarkerManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import injection.CallFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import jobmap.MapCardContainerFactory;
import jobmap.PinIconBuilder;

public class DetailsMapFragment extends SupportMapFragment implements MapListener,
        OnMapReadyCallback, BackPressListener {

    /**
     * googleMap and pinManager stay null until onMapReady, and the presenter callbacks that use
     * them assume the map is ready.
     */
    private GoogleMap googleMap;
    private PinMarkerManager pinManager;
    private AtomicBoolean mapReady = new AtomicBoolean(false);

    PartsPresenter presenter;
    String workPk;
    int pinNumber;

    /**
     * Assigned in onCreateView; bindActionListener and every button or card call need it, so they
     * must come afterwards.
     */
    private MapCardContainer binding;


    /**
     * 0 while no job card is shown, 1 after onStatusChanged shows one; onCancel2 sets it back to
     * 0.
     */
    private int buttonState = 0;

    public DetailsMapFragment() {
        // Injection happens at construction, so presenter is available before any lifecycle
        // callback runs.
        FullMapInjector.FullMapInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    private final MapCardView.ActionListener actionListener = new MapCardView.ActionListener() {
        @Override
        public void onCallClicked() {
            presenter.showContact();
        }

        @Override
        public void onNavigateClicked() {
            presenter.showLocation();
        }
    };

    private MarkerOptions createMarkerOptions(JobPin part) {
        // The icon is always numbered with this fragment's pinNumber, not with anything taken from
        // the part.
        Bitmap icon = new PinIconBuilder(getActivity())
                .setNumber(pinNumber)
                .build();

        return new MarkerOptions()
                .position(part.getCoordinates())
                .icon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    private float currentZoom() {
        // Sets a floor of 13 on the zoom: a current zoom of 10 yields 13, while 15.5 stays 15.5.
        return googleMap.getCameraPosition().zoom > 13 ?
                googleMap.getCameraPosition().zoom : 13;
    }

    private void showPinBounds(JobPin part) {
        // The collection is cleared first, so only one marker is ever shown, and the marker is
        // registered with its part so onMarkerClick can map it back.
        clearPins();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng pinLatLng = part.getCoordinates();
        builder.include(pinLatLng);

        getPinManager().addMarker(createMarkerOptions(part), part);
    }

    private final class MapGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1,
                               float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1,
                                float v, float v1) {
            // A drag on the map calls presenter.onResume; the false result has no effect because
            // createTouchLayout ignores what the detector returns.
            presenter.onResume();
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }
    }

    private final class MapDoubleTapListener implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // The double tap is reported to the presenter through onStart, and the event still
            // reaches the map afterwards.
            presenter.onStart();
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }
    }

    /**
     * The recenter button closes the map (clearView) and the hint button re-centres on the pin
     * (saveChanges).
     */
    private void bindButtons() {
        binding.recenterButton.setOnClickListener(this::onZoomInClick);
        binding.hintButton.setOnClickListener(this::onZoomOutClick);
    }

    private void createPinManager(GoogleMap googleMap) {
        this.pinManager = new PinMarkerManager(googleMap);
        // The collection name must match the one getPinManager looks up.
        this.pinManager.newCollection("ALL_PINS");
    }

    // Wraps the map view so scroll and double-tap gestures reach the presenter.
    private void attachGestureLayer(View mapView) {
        final GestureDetector gestureDetector =
                new GestureDetector(getContext(), new MapGestureListener());
        gestureDetector.setOnDoubleTapListener(new MapDoubleTapListener());
        // The map view goes inside the touch layout so the detector sees each event before the map
        // does.
        FrameLayout touchView = createTouchLayout(gestureDetector);
        touchView.addView(mapView);
        binding.cardContainer.addView(touchView);
    }

    @Override
    public void onPartAdded(JobPin part) {
        // The bottom padding equals the card's height, so the camera target is centred in the area
        // above the card; for example, a 400 px card gives 400 px of padding. A card not yet
        // measured gives 0.
        float height = binding.cardView.getMeasuredHeight();
        googleMap.setPadding(0, 0, 0, (int) height);
        final LatLng cameraPosition = part.getCoordinates();
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(cameraPosition, currentZoom());
        // The 300 ms animation has no callback, so the hint button is left as it is.
        googleMap.animateCamera(cu, 300, null);
    }

    @Override
    public void onPartDeleted(JobPin part) {
        final LatLng cameraPosition = part.getCoordinates();
        // Uses a fixed zoom of 13 with tilt and bearing 0, going through animateToCamera so the
        // hint button fades out afterwards.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(cameraPosition, 13.0f, 0.0f, 0.0f));
        animateToCamera(cu);
    }

    @Override
    public boolean onBackPressed2() {
        // buttonState is only ever 0 or 1 here, so every back press is consumed: 0 clears the
        // view, and 1 hides the hint and drops to 0, so the next back press clears.
        switch (buttonState) {
            case 0:
                presenter.clearView();
                return true;
            case 1:
                onCancel2();
                return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        // Undoes the fade from animateToCamera, making the button visible and bringing alpha back
        // to 1 over 150 ms.
        binding.hintButton.setVisibility(View.VISIBLE);
        binding.hintButton.animate()
                .setDuration(150)
                .alpha(1.0f);
    }

    @Override
    public void onStatusChanged(WorkCardViewModel viewModel, Integer pinNumber) {
        // Uses the fragment's own pinNumber field; the pinNumber parameter is ignored.
        binding.showJob(viewModel, this.pinNumber);
        buttonState = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        // SupportMapFragment creates the map view, which is then moved into the card container;
        // that container becomes the fragment's root instead.
        final View mapView = super.onCreateView(inflater, parent, state);
        binding = MapCardContainerFactory.build(getContext());
        attachGestureLayer(mapView);
        bindButtons();
        showButton();
        // INVISIBLE keeps the hint button's space until onDismiss or animateToCamera changes it.
        hideCenterButton();
        return binding;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        applyMapStyle();
        createPinManager(googleMap);
        setMarkerClickListener();
        setMapClickListener();
        mapReady.set(true);
        // The load is requested last, after the pin collection and listeners exist, so the
        // callbacks it triggers can add markers.
        presenter.loadRecord(workPk, pinNumber);
    }

    @Override
    public void onCancel2() {
        binding.hideHint();
        if (buttonState == 1) {
            buttonState = 0;
        }
    }

    void initMap() {
        // Must run after onCreateView because bindActionListener uses binding; getMapAsync later
        // calls onMapReady on this fragment.
        presenter.attachView(this);
        bindActionListener();
        getMapAsync(this);
    }

    private void animateToCamera(CameraUpdate cam) {

        // When the animation finishes, the hint button fades to alpha 0 over 150 ms and is then
        // set to GONE; a cancelled animation leaves it untouched.
        googleMap.animateCamera(cam, 300, new GoogleMap.CancelableCallback() {

            private void hideButton() {
                binding.hintButton.setVisibility(View.GONE);
            }

            private void fadeOut() {
                binding.hintButton.animate()
                        .setDuration(150)
                        .alpha(0.f)
                        .withEndAction(this::hideButton);
            }

            @Override
            public void onFinish() {
                fadeOut();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private FrameLayout createTouchLayout(final GestureDetector gestureDetector) {
        return new FrameLayout(getActivity()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // The detector's result is ignored, and the normal dispatch below keeps the map's
                // own gestures working.
                gestureDetector.onTouchEvent(ev);
                return super.dispatchTouchEvent(ev);
            }
        };
    }

    private void clearPins() {
        getPinManager().clear();
    }

    @Override
    public void onRefresh() {
        // A refresh request closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void onContactSelected(Contact contact) {
        CallFragment callFragment = CallFragment.newCallInstance(contact);
        // Shows the call dialog with an empty tag through the fragment manager returned by
        // getFragmentManager.
        callFragment.show(getFragmentManager(), "");
    }

    @Override
    public void onPartUpdated(JobPin part) {
        showPinBounds(part);
    }

    private PinMarkerManager.Collection getPinManager() {
        return pinManager.getCollection("ALL_PINS");
    }

    private void hideCenterButton() {
        binding.hintButton.setVisibility(View.INVISIBLE);
    }

    private void onMapClick(LatLng latLng) {
        // A tap on an empty part of the map asks the presenter to hide progress.
        presenter.hideProgress();
    }

    private void onZoomInClick(View view) {
        presenter.clearView();
    }

    private void onZoomOutClick(View view) {
        presenter.saveChanges();
    }

    private boolean onMarkerClick(Marker marker) {
        // Looks the marker up in the collection, where showPinBounds registered a JobPin for it;
        // returning true skips the map's default marker handling.
        presenter.bindModel((JobPin) getPinManager().getMarkerItems().get(marker));
        return true;
    }

    private void applyMapStyle() {
        // Loads the style from the raw map_style resource.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_style));
    }

    private void setMapClickListener() {
        googleMap.setOnMapClickListener(this::onMapClick);
    }

    private void setMarkerClickListener() {
        googleMap.setOnMarkerClickListener(this::onMarkerClick);
    }

    public void bindActionListener() {
        binding.setActionListener(actionListener);
    }

    @Override
    public void onLocationPicked(LatLng latLng) {
        // Opens navigation to the picked point.
        UiUtils.openNavigation(getContext(), latLng);
    }

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
    }

    private void showButton() {
        // The recenter button starts out visible.
        binding.recenterButton.setVisibility(View.VISIBLE);
    }
}
