/*
 * Static setter that puts the given dashboard presenter into a MapFragment's package-visible
 * presenter field.
 */
package com.briratro.work.ui.map;

import app.dashboard.WorkDetailsView;

public final class MapFragmentBinder {
  public static void setPresenter(MapFragment clazz, WorkDetailsView presenter) {
    clazz.presenter = presenter;
  }
}
