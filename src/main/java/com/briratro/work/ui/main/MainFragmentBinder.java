/*
 * Static setter that stores the given job-details presenter in a MainFragment's package-visible
 * presenter field.
 */
package com.briratro.work.ui.main;

import app.jobdetails.JobDetailsView;

public final class MainFragmentBinder {
  public static void setPresenter(MainFragment clazz, JobDetailsView presenter) {
    clazz.presenter = presenter;
  }
}
