package app.base;

/**
 * What every screen view can be asked to do; a view overrides only what it shows.
 */
public interface BaseView {

    default void onAttach() {
    }

    default void onFirstStart() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void showSaveButton() {
    }

    default void hideSaveButton() {
    }

    default void enableEditButtons() {
    }

    default void disableEditButtons() {
    }
}
