/*
 * Sets SettingsFragment's package-private toggleController from outside the fragment, outside its
 * onAttach injection.
 */
package com.briratro.work.ui.preferences;

import app.toggle.ToggleController;

public final class SettingsFragmentBinder {

    private SettingsFragmentBinder() {
    }

    public static void setToggleController(SettingsFragment fragment, ToggleController toggleController) {
        fragment.toggleController = toggleController;
    }
}
