/*
 * Launches and wires the notes editor. The builder, made from a support fragment, stores work info
 * and initial text as extras, and readExtras copies them into the inherited workItem and text
 * fields before the superclass onCreate runs. Afterwards the notes layout is inflated and each
 * setContentView overload passes this activity to the injector. x1 then binds the edit text and
 * buttons and calls setupViews3.
 */
package com.briratro.work.ui.details.edit.notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.EditButtonsView;

import editnote.ui.EditNoteActivity;
import androidx.core.app.ActivityCompat;

public final class DetailsNotesEditActivity_ extends EditNoteActivity implements yd.a_2, yd.b_2 {

    private final yd.c_2 injector = new yd.c_2();

    private void injectMembers(Bundle savedInstanceState) {
        yd.c_2.b(this);
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // getParcelable infers its type from workItem; a missing key leaves the field as it
            // was.
            if (extras_.containsKey("workInfo")) {
                this.workItem = (extras_.getParcelable("workInfo"));
            }
            if (extras_.containsKey("initialText")) {
                // Bundle.getString returns null when the value under this key is not a String.
                this.text = (extras_.getString("initialText"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in the other editors, the returned value is handed back after super.onCreate,
        // bracketing member injection and the superclass setup.
        yd.c_2 previous = yd.c_2.c(this.injector);
        this.injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previous);
        this.setContentView(R.layout.details_notes_edit_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void x1(yd.a_2 finder) {
        editText = (EditText) finder.d0(R.id.notes_edit_text);
        editButtons = (EditButtonsView) finder.d0(R.id.edit_buttons);
        // Called after both lookups so that setup sees both fields assigned.
        setupViews3();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.a(this);
    }

    public static DetailsNotesEditBuilder newBuilder(Fragment fragment) {
        return new DetailsNotesEditBuilder(fragment);
    }

    @Override
    public <T extends View> T d0(int id) {
        return ((T) this.findViewById(id));
    }

    public static class DetailsNotesEditBuilder
            extends vd.a_2<DetailsNotesEditBuilder> {

        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public DetailsNotesEditBuilder(Fragment supportFragment) {
            // getActivity() supplies the context, so the fragment must be attached when the
            // builder is made; a detached fragment yields null there.
            super(supportFragment.getActivity(), DetailsNotesEditActivity_.class);
            this.supportFragment = supportFragment;
        }

        public DetailsNotesEditBuilder initialText(String initialText) {
            // Written under "initialText", the key that readExtras reads into text.
            return super.e(("initialText"), initialText);
        }

        public DetailsNotesEditBuilder workInfo(WorkInfo workInfo) {
            return super.c(("workInfo"), workInfo);
        }

        @Override
        public vd.e_2 h(int requestCode) {
            // The constructor dereferences supportFragment, so it is non-null here and this branch
            // is taken. The result then arrives in that fragment's onActivityResult.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(b, requestCode, c);
                } else {
                    if (a instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                    } else {
                        a.startActivity(b, c);
                    }
                }
            }
            return new vd.e_2(a);
        }

    }

}
