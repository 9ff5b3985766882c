package app.toggle.view;

/**
 * A switch as TogglePresenter drives it: setChecked shows the stored state, showChecked and
 * showUnchecked show what the state means.
 */
public interface ToggleView {

    void setChecked(boolean checked);

    void showChecked();

    void showUnchecked();
}
