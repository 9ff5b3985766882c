/*
 * Writes the given ListPresenter into the fragment's field, replacing any earlier value.
 */
package com.briratro.work.ui.details.telderio;

import pastworklist.ListPresenter;

public final class TeldeRioListPresenterInjector {
   public static void injectListPresenter(TeldeRioListFragmentBase target, ListPresenter listPresenter) {
      target.listPresenter = listPresenter;
   }
}
