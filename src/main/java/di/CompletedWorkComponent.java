package di;

import app.completedwork.CompletedWorkListFragment;
import app.di.AppComponent;
import app.di4.MainComponent;

/**
 * The completed-work list's component: the main screens' component, which injects it among the
 * other main screens.
 */
public interface CompletedWorkComponent {

    void inject(CompletedWorkListFragment completedWorkListFragment);

    final class Initializer {

        public static CompletedWorkComponent get(AppComponent appComponent) {
            return MainComponent.MainComponentHolder.get(appComponent);
        }
    }
}
