/*
 * MapFragment subclass that keeps the root view returned by the parent, resolves views by id
 * through it, and clears it when the view is destroyed. Map loading is deferred to x1, so
 * getMapAsync is requested from that binding callback rather than when the fragment is created.
 */
package com.briratro.work.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class FMMapFragment_ extends MapFragment implements yd.a_2, yd.b_2 {
  private final yd.c_2 injector = new yd.c_2();
  private View rootView;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Make this fragment's notifier current while registering for view binding.
    yd.c_2 previous = yd.c_2.c(injector);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    yd.c_2.c(previous);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.a(this);
  }

  private void injectMembers(Bundle savedInstanceState) {
    yd.c_2.b(this);
  }

  @Override public <T extends View> T d0(int id) {
    // Null whenever no root view is held, that is before onCreateView or after onDestroyView.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    rootView = super.onCreateView(inflater, container, b);
    return rootView;
  }

  @Override public void x1(yd.a_2 vf) {
    // Starts the asynchronous map request; onMapReady in MapFragment continues the setup.
    loadMap();
  }
}
