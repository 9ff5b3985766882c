package app.details.signatures;

import app.ui.callbacks.StartView;

public final class SignaturesFragmentInjector {

    /**
     * Writes the package-private field directly; must run before any lifecycle callback uses
     * presenter.
     */
    public static void injectPresenter(SignaturesFragment fragment, StartView presenter) {
        fragment.presenter = presenter;
    }
}
