/*
 * Writes the given presenter into the activity's field, replacing any earlier value.
 */
package com.briratro.work.ui.details.telderio;

import jobdetails.AttachmentPresenter;

public final class BaseTeldeRioDetailsInjector {
   public static void injectPresenter(BaseTeldeRioDetailsActivity target, AttachmentPresenter teldeRioPresenter) {
      target.teldeRioPresenter = teldeRioPresenter;
   }
}
