/*
 * Declares injection for the log-off service and the work database. SettingsComponentHolder.get
 * builds a new ServiceComponentImpl on every call and keeps no instance, so each init returns a
 * separate component.
 */
package app.di4;

import logoff.LogoffService;

import work.db.WorkDatabase;

import app.di.AppComponent;

public interface SettingsComponent {
	void inject(LogoffService logoffService);

	void inject(WorkDatabase workDatabase);

	final class Initializer {

		public static SettingsComponent init(AppComponent appComponent) {
			return SettingsComponentHolder.get(appComponent);
		}
	}

	final class SettingsComponentHolder {

		public static SettingsComponent get(AppComponent appComponent) {
			return ServiceComponentImpl.builder()
					.appComponent(appComponent)
					.build();
		}
	}
}
