/*
 * Declares injection for the status buttons bar and the status details activity, both served by
 * one StatusUiComponent built on the first call and kept in a static field; later calls return it
 * whatever component they pass.
 */
package app.di4;

import app.di.AppComponent;
import com.briratro.work.ui.details.status.DetailsStatusBaseActivity;
import com.briratro.work.ui.details.status.StatusButtonsBar;

public interface StatusInjector {
    void injectStatus(StatusButtonsBar component);

    void injectStatusDetail(DetailsStatusBaseActivity status);

    final class StatusInjectorFactory {

        private static StatusInjector instance;

        public StatusInjectorFactory() {}

        public static StatusInjector fromAppComponent(AppComponent appComponent) {
            if(instance == null) {
                instance = StatusUiComponent.builder().appComponent(appComponent).build();
            }
            return instance;
        }
    }
}
