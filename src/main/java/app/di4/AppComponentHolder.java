/*
 * Exposes the status and sync components. Factory.create builds a new SyncComponent from the given
 * AppComponent on each call and caches nothing.
 */
package app.di4;

import ae.c_2;

import app.di.AppComponent;

import app.base.ui.ActivityPresenter;

public interface AppComponentHolder {
    c_2 getStatusComponent();
    ActivityPresenter getSyncComponent();

    final class Factory {
        public static AppComponentHolder create(AppComponent appComponent) {
            return SyncComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }
    }
}
