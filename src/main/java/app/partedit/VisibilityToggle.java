package app.partedit;

/**
 * Something the amount editor shows while its field holds text and hides when it is empty.
 */
public interface VisibilityToggle {

    void show();

    void hide();
}
