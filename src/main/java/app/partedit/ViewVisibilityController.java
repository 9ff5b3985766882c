/*
 * VisibilityToggle over one View; hide uses INVISIBLE rather than GONE, so the hidden view still
 * occupies its layout space.
 */
package app.partedit;

import android.view.View;

public class ViewVisibilityController implements VisibilityToggle {

    private View view;

    public ViewVisibilityController(View view) {
        this.view = view;
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }

}
