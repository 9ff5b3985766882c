/*
 * Assigns the detail-view presenter directly to the activity's package-visible presenter field,
 * which initViews later uses.
 */
package com.briratro.work.ui.details.status;

import app.ui.callbacks.DetailView;

public final class DetailsStatusActivityInjector
{
  public static void injectPresenter(DetailsStatusBaseActivity activity, DetailView presenter)
  {
    activity.presenter = presenter;
  }
}
