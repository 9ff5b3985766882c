package app.base;

/**
 * A screen driven by an edit presenter: when the presenter attaches, the save action is hidden;
 * on the first change it shows. Screens name that pair showProgress/hideProgress,
 * showSaveButton/hideSaveButton or enableEditButtons/disableEditButtons; each overrides one pair.
 */
public interface BaseView {

    default void onAttach() {
        hideProgress();
    }

    default void onFirstStart() {
        showProgress();
    }

    default void hideProgress() {
        hideSaveButton();
    }

    default void showProgress() {
        showSaveButton();
    }

    default void hideSaveButton() {
        disableEditButtons();
    }

    default void showSaveButton() {
        enableEditButtons();
    }

    default void disableEditButtons() {
    }

    default void enableEditButtons() {
    }
}
