/*
 * Declares injection for the full-map fragment and keeps one process-wide injector, created from
 * the first application component passed in and returned unchanged on every later call.
 */
package app.di4;

import app.di.AppComponent;
import com.briratro.work.ui.details.fullmap.DetailsMapFragment;

public interface FullMapInjector {

    void inject(DetailsMapFragment fullMapFragment);

    final class FullMapInjectorFactory {

        private static FullMapInjector instance;

        public FullMapInjectorFactory() {}

        public static FullMapInjector fromAppComponent(AppComponent appComponent) {
            if (instance == null) {
                instance = FullMapComponent.builder().appComponent(appComponent).build();
            }
            return instance;
        }
    }
}
