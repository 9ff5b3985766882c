package app.di4;

import com.briratro.work.services.notifications.MsgReceiverService;

import app.di.AppComponent;

public interface MsgReceiverInjector {
	void inject(MsgReceiverService msgReceiverService);

	final class Factory {

		/**
		 * Builds a new component on every call; the service injects once, when it is created.
		 */
		public static MsgReceiverInjector provide(AppComponent appComponent) {
			return MsgReceiverComponent.builder()
					.appComponent(appComponent)
					.build();
		}
	}
}
