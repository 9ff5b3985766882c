/*
 * Contract for a presenter that attaches a ToggleView and sets its checked state.
 */
package app.toggle;

import app.toggle.view.ToggleView;

public interface ToggleController {

    void setChecked(boolean checked);

    void attach(ToggleView view);

}
