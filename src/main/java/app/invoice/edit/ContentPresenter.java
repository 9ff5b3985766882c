/*
 * Adapts the base presenter to an edit-note view. Attaching stores the same view in both the
 * inherited field and view2. Cancel finishes the screen, and because onStart only acts while the
 * stage is zero, only the first text change after each attach triggers the view's first-start
 * callback.
 */
package app.invoice.edit;

import editnote.EditNotePresenter;

import editnote.ui.EditNoteView;

public abstract class ContentPresenter extends BasePresenter implements EditNotePresenter {
    protected EditNoteView view2;


    @Override
    public void attachView(EditNoteView view) {
        super.attachView(view);
        view2 = view;
    }

    @Override
    public void onCancelClicked() {
        view2.finishScreen();
    }

    @Override
    public void onTextChanged() {
        super.onStart();
    }

    protected boolean isDifferent(String s, String s2) {
        return !s2.contentEquals(s);
    }

}
