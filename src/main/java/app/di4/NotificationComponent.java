/*
 * Declares injection for the call fragment. Initializer.create and NotificationComponentHolder.get
 * both return one ReportFormComponent, built on the first call and cached after.
 */
package app.di4;

import app.di.AppComponent;

import injection.CallFragment;

public interface NotificationComponent {
	void inject(CallFragment callFragment);

	final class Initializer {

		public static NotificationComponent create(AppComponent appComponent) {
			return NotificationComponentHolder.get(appComponent);
		}
	}

	final class NotificationComponentHolder {
		private static NotificationComponent instance;

		public static NotificationComponent get(AppComponent appComponent) {
			if (instance == null) {
				instance = ReportFormComponent.builder()
						.appComponent(appComponent)
						.build();
			}
			return instance;
		}
	}
}
