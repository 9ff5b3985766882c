/*
 * Declares injection for the main activity, main fragment, map, settings, dashboard and
 * completed-work list, re-declaring the completed-work inject inherited from
 * CompletedWorkComponent. MainComponentHolder builds one MainScreenComponent on first use and
 * returns it afterwards.
 */
package app.di4;

import com.briratro.work.ui.main.MainActivityBase;
import com.briratro.work.ui.main.MainFragment;
import com.briratro.work.ui.map.MapFragment;
import com.briratro.work.ui.preferences.SettingsFragment;

import app.completedwork.CompletedWorkListFragment;

import app.di.AppComponent;

import dashboard.DashboardListFragment;

import di.CompletedWorkComponent;

public interface MainComponent extends CompletedWorkComponent {
	@Override
	void inject(CompletedWorkListFragment completedWorkListFragment);

	void inject(SettingsFragment settingsFragment);

	void inject(MainActivityBase mainActivityBase);

	void inject(MapFragment mapFragment);

	void inject(DashboardListFragment dashboardListFragment);

	void inject(MainFragment mainFragment);

	default void injectActivity(MainActivityBase mainActivityBase) {
		inject(mainActivityBase);
	}

	default void injectFragment(MainFragment mainFragment) {
		inject(mainFragment);
	}

	final class MainComponentHolder {
		private static MainComponent instance;

		public static MainComponent get(AppComponent appComponent) {
			// Once the instance exists, later calls ignore the AppComponent they pass.
			if (instance == null) {
				instance = MainScreenComponent.builder()
						.appComponent(appComponent)
						.build();
			}
			return instance;
		}
	}
}
