/*
 * Keeps a ToggleView in step with a stored enabled flag: attach loads the flag into the view, and
 * setChecked saves the new flag and then updates the view.
 */
package app.toggle;

import app.storage.ToggleStorage;
import app.toggle.view.ToggleView;

public class TogglePresenter implements ToggleController {

    private ToggleView view;
    private ToggleStorage preferences;

    public TogglePresenter(ToggleStorage preferences) {
        this.preferences = preferences;
    }

    @Override
    public void attach(ToggleView view) {
        this.view = view;
        boolean state = preferences.isEnabled();
        view.setChecked(state);

        applyState(state);
    }

    @Override
    public void setChecked(boolean checked) {
        // attach must run first, because applyState uses the view field, which stays null until
        // attach sets it.
        preferences.setEnabled(checked);
        applyState(checked);
    }

    private void applyState(boolean checked) {
        if(checked) view.showChecked();
        else view.showUnchecked();
    }

}
