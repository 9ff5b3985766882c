/*
 * The view side of the notes screen. It holds the note text, empty-state label and action button,
 * along with the current WorkInfo and a JobListView presenter. The constructor fills the presenter
 * through the details injector, so it is set before any lifecycle callback. bindPresenter hands
 * this view and the WorkInfo to the presenter. Clicks forward to presenter.onEmpty, and view
 * teardown calls presenter.onResume. Setters ignore views that are not bound yet.
 */
package notes;

import android.view.View;
import android.widget.TextView;

import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.details.edit.notes.DetailsNotesEditActivity_;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.base.ui.ForwardingFragment;
import app.di4.DetailsInjector.DetailsInjectorFactory;
import app.ui.callbacks.JobListView;
import jobdetails.view.DismissListener;

public class NotesEditFragmentBase extends app.base.ui.ForwardingFragment implements NotesView, DismissListener {

    TextView noteView;

    TextView emptyView;

    FloatingActionButton fab;

    WorkInfo workInfo;


    JobListView presenter;


    public NotesEditFragmentBase() {
        // Injection runs during construction, so presenter is available in every later method
        // without a null check.
        DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).injectVehicleInspection(this);
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setNoteText(String note) {
        if (this.noteView != null) {
            this.noteView.setText(note);
        }
    }

    @Override
    public void openNoteEditor() {
        // Requires noteView to be bound, because its current text is sent as the editor's initial
        // text along with workInfo.
        DetailsNotesEditActivity_.newBuilder(this)
                .workInfo(this.workInfo)
                .initialText(this.noteView.getText().toString())
                .g();
    }

    /**
     * While loading, the fab is hidden and the note and empty views stop taking clicks, so the
     * editor cannot be opened mid-load; each view is skipped if it is not bound.
     */
    private void setLoading(boolean isLoading) {
        if (this.fab != null) {
            if (isLoading) {
                this.fab.hide();
            } else {
                this.fab.show();
            }
        }

        if (this.noteView != null) {
            this.noteView.setClickable(!isLoading);
        }

        if (this.emptyView != null) {
            this.emptyView.setClickable(!isLoading);
        }
    }

    @Override
    public void showLoading() {
        this.setLoading(true);
    }

    @Override
    public void hideLoading() {
        this.setLoading(false);
    }

    void onNoteClicked() {
        this.presenter.onEmpty();
    }

    @Override
    public void onDestroyView() {
        // The presenter is notified before the superclass destroys the view.
        this.presenter.onResume();
        super.onDestroyView();
    }

    void bindPresenter() {
        // The order is fixed: the view is attached first, then the same workInfo is removed and
        // added again.
        this.presenter.showList(this);
        this.presenter.removeJob(this.workInfo);
        this.presenter.addJob(this.workInfo);
    }

    @Override
    public void onDismiss() {
        // Dismissal ends the loading state by restoring the fab and clickability.
        this.hideLoading();
    }
}
