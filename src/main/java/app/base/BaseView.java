package app.base;

/**
 * The common part of the edit screens as their presenters see them. BasePresenter tells the view
 * when it is attached and when it starts the first time; a screen with a save button shows and
 * hides it. A screen overrides only what it has.
 */
public interface BaseView {

    default void onAttach() {
    }

    default void onFirstStart() {
    }

    default void showSaveButton() {
    }

    default void hideSaveButton() {
    }
}
