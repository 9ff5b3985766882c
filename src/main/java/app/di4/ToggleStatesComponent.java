/*
 * Exposes two boolean preferences as FeatureFlags, each built from the SettingsModule and the
 * AppComponent context by its own factory. No flag object is kept, so each accessor call runs its
 * factory again. Construct through builder(), which defaults the module and requires an
 * AppComponent.
 */
package app.di4;

import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di5.AlertFlagFactory;
import app.di5.CacheFlagFactory;
import app.di5.SettingsModule;
import app.work.repository.OnboardingPreferences;

public final class ToggleStatesComponent implements FeatureFlags {
  private final SettingsModule settingsModule;

  private final AppComponent appComponent;

  private final ToggleStatesComponent self;

  private ToggleStatesComponent(SettingsModule settingsModule, AppComponent appComponent) {
    this.self = this;
    this.settingsModule = settingsModule;
    this.appComponent = appComponent;
  }

  public static ToggleStatesComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public OnboardingPreferences<Boolean> newJobUIFlag() {
    return CacheFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  @Override
  public OnboardingPreferences<Boolean> isBetaEnabled() {
    return AlertFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context()));
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A second build on the same Builder reuses its SettingsModule instance.
     */
    public FeatureFlags build() {
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ToggleStatesComponent(settingsModule, appComponent);
    }

    public ToggleStatesComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
