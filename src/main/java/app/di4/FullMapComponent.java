/*
 * Supplies the full-map fragment with its presenter, built by DaoFactoryProvider from a
 * TokenFactoryModule and the client id taken from the application component. inject passes the
 * fragment to injectFullMap, which requests a new presenter on every call and hands it to
 * FullMapFragmentInjector. The component can be made only through its builder, since the
 * constructor is private.
 */
package app.di4;

import app.di.AppComponent;
import app.di2.DaoFactoryProvider;
import app.di2.TokenFactoryModule;
import app.dashboard.PartsPresenter;
import com.briratro.work.ui.details.fullmap.DetailsMapFragment;
import com.briratro.work.ui.details.fullmap.FullMapFragmentInjector;
import app.di.provider.d_2;

public final class FullMapComponent implements FullMapInjector {
    private final FullMapComponent self = this;

    private final TokenFactoryModule module;
    private final AppComponent appComponent;

    private PartsPresenter createFullMapPresenter() {
        return DaoFactoryProvider.provide(module, d_2.d(appComponent.clientId()));
    }

    private DetailsMapFragment injectFullMap(DetailsMapFragment fullMap) {
        FullMapFragmentInjector.injectPresenter(fullMap, createFullMapPresenter());
        return fullMap;
    }

    private FullMapComponent(TokenFactoryModule module, AppComponent appComponent) {
        this.module = module;
        this.appComponent = appComponent;
    }

    @Override
    public void inject(DetailsMapFragment fragment) {
        injectFullMap(fragment);
    }

    public static FullMapComponentBuilder builder() {
        return new FullMapComponentBuilder();
    }

    /**
     * The builder offers no way to set the module, so build always creates a new
     * TokenFactoryModule; only the application component comes from the caller.
     */
    public static final class FullMapComponentBuilder {
        private TokenFactoryModule module;
        private AppComponent appComponent;

        private FullMapComponentBuilder() {
        }

        public FullMapComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = d_2.b(appComponent);
            return this;
        }

        public FullMapInjector build() {
            if (module == null) {
                this.module = new TokenFactoryModule();
            }
            d_2.a(appComponent, AppComponent.class);
            return new FullMapComponent(module, appComponent);
        }
    }
}
