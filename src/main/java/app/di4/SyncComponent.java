/*
 * Provides BaseActivity's status component and presenter from the app component, with two modules
 * that the constructor creates. No presenter is cached: each call to getSyncComponent runs the
 * factory chain again.
 */
package app.di4;

import ae.c_2;

import app.base.ui.ActivityPresenter;
import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di2.FilterFactory;
import app.di2.FilterModule;
import app.di5.CacheFlagFactory;
import app.di5.ModeFlagFactory;
import app.di5.SettingsModule;

/**
 * BaseActivity's component: a presenter of its own for each activity, over the signed-in flag and
 * the offline flag the session manager keeps, and the app's event bus.
 */
public final class SyncComponent implements AppComponentHolder {

    private final FilterModule filterModule;

    private final SettingsModule settingsModule;

    private final AppComponent appComponent;

    private SyncComponent(AppComponent appComponent) {
        this.filterModule = new FilterModule();
        this.settingsModule = new SettingsModule();
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public c_2 getStatusComponent() {
        return c_2.c();
    }

    @Override
    public ActivityPresenter getSyncComponent() {
        // FilterFactory takes two flags, which CacheFlagFactory and ModeFlagFactory each derive
        // from the app context through the settings module; the context is read once per flag.
        return FilterFactory.create(filterModule,
                CacheFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context())),
                ModeFlagFactory.provide(settingsModule, Preconditions.checkComponentReturn(appComponent.context())));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Only the app component can be set, and it is checked before the constructor creates the
         * modules.
         */
        public AppComponentHolder build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SyncComponent(appComponent);
        }
    }
}
