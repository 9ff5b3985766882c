/*
 * Sets the package-private presenter field of a DocumentsFragment from outside the fragment.
 */
package app.details.documents;

import app.ui.callbacks.CameraActionListener;

public final class PresenterInjector {

    public static void injectPresenter(DocumentsFragment fragment, CameraActionListener presenter) {
        fragment.presenter = presenter;
    }
}
