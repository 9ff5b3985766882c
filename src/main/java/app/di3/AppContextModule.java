/*
 * Exposes a single ThorApplication as itself, as an Application and as a Context. provideContext
 * goes through getApplicationContext() instead of returning the stored object.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import com.briratro.work.ThorApplication;

public class AppContextModule {
  private final ThorApplication thorApplication;

  public AppContextModule(ThorApplication thorApplication) {
    this.thorApplication = thorApplication;
  }

  ThorApplication provideThorApplication() {
    return thorApplication;
  }

  Application provideApplication() {
    return thorApplication;
  }

  Context provideContext() {
    return thorApplication.getApplicationContext();
  }
}
