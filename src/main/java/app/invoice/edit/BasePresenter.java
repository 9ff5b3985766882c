/*
 * Keeps the attached view and a stage flag so that onFirstStart fires only once after each attach,
 * because attachView resets the stage to zero.
 */
package app.invoice.edit;

import app.base.BaseView;

public abstract class BasePresenter {
    BaseView view;
    int stage;



    protected void attachView(BaseView view3) {
        view = view3;
        view3.onAttach();
        stage = 0;
    }

    protected void onStart() {
        int i = stage;
        if (i == 0) {
            view.onFirstStart();
            stage = 1;
        }
    }


}
