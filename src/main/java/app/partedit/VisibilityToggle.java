package app.partedit;

/**
 * Something the amount field's watcher shows or hides as the input becomes valid or not (the
 * save button).
 */
public interface VisibilityToggle {

    void show();

    void hide();
}
