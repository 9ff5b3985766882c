/*
 * A notes screen fragment that extends NotesEditFragmentBase. It adds injection, argument reading,
 * view lookup and a builder. onCreate installs this fragment's yd.c_2 injector, runs yd.c_2.b on
 * the fragment, reads workInfo from the arguments, and then restores the previously installed
 * injector. onCreateView keeps the root view that d0 searches. x1 pulls the note, empty and fab
 * views through a finder, routes clicks on them to onNoteClicked, and then binds the presenter.
 * The base view updates are not applied directly; each is wrapped in a Runnable and handed to
 * ud.a_2.d. onDestroyView drops every view reference.
 */
package notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NotesEditFragment extends NotesEditFragmentBase implements yd.a_2, yd.b_2 {
    private View rootView;
    /**
     * A per-fragment injector, swapped in during onCreate and given the fragment in onViewCreated.
     */
    private final yd.c_2 injector = new yd.c_2();

    public NotesEditFragment() {
    }

    private void injectDependencies(Bundle savedInstanceState) {
        yd.c_2.b(this);
        this.readArguments();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        if(args != null) {
            // workInfo is only overwritten when the key is present; otherwise it keeps whatever
            // value it already had.
            if(args.containsKey("workInfo")) {

                this.workInfo =  args.getParcelable("workInfo");
            }

        }
    }


    public void onCreate(Bundle savedInstanceState) {
        // The value returned by c is put back after super.onCreate, so the swap covers only this
        // fragment's injection and base creation.
        yd.c_2 previousActivityInjector = yd.c_2.c(this.injector);
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previousActivityInjector);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is kept if there is one; otherwise details_notes_fragment is
        // inflated without attaching it to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.details_notes_fragment, container, false);
        }

        return this.rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, which calls presenter.onResume, so these references are
        // still set while the base class tears down.
        this.rootView = null;
        this.noteView = null;
        this.emptyView = null;
        this.fab = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.injector.a(this);
    }

    /**
     * Any of the three views may be missing, so listeners are attached only to those that were
     * found. All of them lead to onNoteClicked. bindPresenter runs last, once every view field has
     * been assigned.
     */
    public void x1(yd.a_2 finder) {
        this.noteView = (TextView) finder.d0(R.id.note);
        this.emptyView = (TextView) finder.d0(R.id.details_notes_empty);
        this.fab = (FloatingActionButton) finder.d0(R.id.fab);
        if(this.noteView != null) {
            this.noteView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    NotesEditFragment.this.onNoteClicked();
                }
            });
        }

        if(this.fab != null) {
            this.fab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    NotesEditFragment.this.onNoteClicked();
                }
            });
        }

        if(this.emptyView != null) {
            this.emptyView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    NotesEditFragment.this.onNoteClicked();
                }
            });
        }

        this.bindPresenter();
    }

    public static NotesEditFragment.FragmentBuilder newBuilder() {
        return new NotesEditFragment.FragmentBuilder();
    }

    public void setEmptyVisible(final boolean visible) {
        // The base update runs inside the Runnable handed to ud.a_2.d rather than inline; the same
        // wrapping is used for setNoteText, showLoading and hideLoading.
        ud.a_2.d("", new Runnable() {
            public void run() {
                NotesEditFragment.super.setEmptyVisible(visible);
            }
        },(long) 0);
    }

    public <T extends View> T d0(int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView is unset then.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    public void setNoteText(final String note) {
        ud.a_2.d("", new Runnable() {
            public void run() {
                NotesEditFragment.super.setNoteText(note);
            }
        },(long) 0);
    }

    public void showLoading() {
        ud.a_2.d("", new Runnable() {
            public void run() {
                NotesEditFragment.super.showLoading();
            }
        },(long) 0);
    }

    public void hideLoading() {
        ud.a_2.d("", new Runnable() {
            public void run() {
                NotesEditFragment.super.hideLoading();
            }
        },(long) 0);
    }

    public static class FragmentBuilder extends vd.c_2<NotesEditFragment.FragmentBuilder, NotesEditFragmentBase> {

        /**
         * Builds the fragment with the builder's argument bundle, so any setWorkInfo value is read
         * back in readArguments.
         */
        public NotesEditFragmentBase a() {
            NotesEditFragment fragment_ = new NotesEditFragment();
            fragment_.setArguments(this.a);
            return fragment_;
        }

        public NotesEditFragment.FragmentBuilder setWorkInfo(WorkInfo value) {
            // The key must match the "workInfo" key read in readArguments.
            this.a.putParcelable("workInfo", value);
            return this;
        }
    }
}
