/*
 * Hosts the full-screen map: showMapFragment builds a DetailsMapFragment from workPk and pinNumber
 * and adds it to mapContainer, unless a fragment already occupies that container.
 */
package com.briratro.work.ui.details.fullmap;

import android.widget.FrameLayout;

import app.base.ui.BaseActivity;

public class DetailsMapBaseActivity extends BaseActivity {

    String workPk;
    int pinNumber;

    FrameLayout mapContainer;

    void showMapFragment() {
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a second map in the container.
        if (getSupportFragmentManager().findFragmentById(mapContainer.getId()) != null) {
            return;
        }
        DetailsMapFragment mapFragment = FullMapFragment.newBuilder()
                .workPk(workPk)
                .pinNumber(pinNumber)
                .build();
        getSupportFragmentManager()
                .beginTransaction()
                .add(mapContainer.getId(), mapFragment)
                .commit();
    }

    @Override
    protected void setupViews() {
    }

}
