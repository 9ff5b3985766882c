/*
 * Wires the clock-in/out screen: inject hands ClockInOutActivity a ClockOutController that
 * SessionFactory builds from a ClockInOutActions. That ClockInOutActions combines ClockFactory and
 * ClockInOutFactoryProvider output, the ClockInScheduler and ClockOutScheduler built from
 * AppComponent storage, and the AppComponent auth store. Nothing is cached in fields, so each
 * inject call runs the whole factory chain again. Only the module and AppComponent given at
 * construction are shared between calls. Instances come from builder(), which must receive an
 * AppComponent before build.
 */
package app.di4;

import app.clockinout.ClockInOutActions;
import app.clockinout.ClockInScheduler;
import app.clockinout.ClockOutScheduler;
import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di5.ClockFactory;
import app.di5.ClockInOutFactoryProvider;
import app.di5.ClockInOutModule;
import app.di5.ClockInOutSyncFactory;
import app.di5.ConfigFactory;
import app.di5.SessionFactory;
import app.di5.SessionStoreFactory;
import clockout.ClockOutController;
import clockinout.bridge.ClockInOutBinder;
import com.briratro.work.ui.clockinout.ClockInOutActivity;

public final class ClockInOutComponent2 implements ClockInOutComponent {
  private final ClockInOutModule clockInOutModule;

  private final AppComponent appComponent;

  private final ClockInOutComponent2 self;

  private ClockInOutComponent2(ClockInOutModule clockInOutModule, AppComponent appComponent) {
    self = this;
    this.clockInOutModule = clockInOutModule;
    this.appComponent = appComponent;
  }

  public static ClockInOutComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Every argument is fetched anew here, so clockRepo and clockPolicy each call
   * appComponent.storage() separately, and the auth store is read on each inject.
   */
  private ClockInOutActions clockInOutHelper() {
    return ClockInOutSyncFactory.provide(clockInOutModule, ClockFactory.provide(clockInOutModule), ClockInOutFactoryProvider.provide(clockInOutModule), clockRepo(), clockPolicy(), Preconditions.checkComponentReturn(appComponent.authStore()));
  }

  private ClockOutController clockService() {
    return SessionFactory.provide(clockInOutModule, clockInOutHelper());
  }

  private ClockInScheduler clockRepo() {
    return SessionStoreFactory.provide(clockInOutModule, Preconditions.checkComponentReturn(appComponent.storage()));
  }

  private ClockOutScheduler clockPolicy() {
    return ConfigFactory.provide(clockInOutModule, Preconditions.checkComponentReturn(appComponent.storage()));
  }

  private ClockInOutActivity injectClockInOut(ClockInOutActivity instance) {
    ClockInOutBinder.bindPresenter(instance, clockService());
    return instance;
  }

  @Override
  public void inject(ClockInOutActivity activity) {
    injectClockInOut(activity);
  }

  public static final class Builder {
    private ClockInOutModule clockInOutModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The Builder has no setter for the module, so the first build always creates a
     * ClockInOutModule. A second build on the same Builder reuses that instance, sharing it
     * between both components.
     */
    public ClockInOutComponent build() {
      if (clockInOutModule == null) {
        this.clockInOutModule = new ClockInOutModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ClockInOutComponent2(clockInOutModule, appComponent);
    }

    public ClockInOutComponent2.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
