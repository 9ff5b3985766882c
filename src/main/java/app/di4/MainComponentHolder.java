package app.di4;

import app.di.AppComponent;

/**
 * The main screens' component under the holder name the dashboard uses; see
 * {@link MainComponent.MainComponentHolder}.
 */
public final class MainComponentHolder {

    private MainComponentHolder() {
    }

    public static MainComponent get(AppComponent appComponent) {
        return MainComponent.MainComponentHolder.get(appComponent);
    }
}
