/*
 * Assigns the presenter that setUpList and onDestroyView call; it must be set before either of
 * them runs.
 */
package app.details.customfields;

import app.ui.callbacks.JobActionListener;

public final class CustomFieldsPresenterBinder {

  public static void setPresenter(final CustomFieldsFragment fragment, final JobActionListener presenter) {
    fragment.presenter = presenter;
  }
}
