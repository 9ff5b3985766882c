/*
 * Launches and wires up the signature editing screen. onCreate reads the "workInfo" parcelable
 * from the intent extras into the inherited field, runs the base onCreate, and only then sets the
 * layout. Each setContentView overload calls viewInjector.a once the new content is in place. x1
 * binds the base class's view fields by id through d0, hooks up the clear-name and stub-tap
 * listeners, and finishes with setUpViews. IntentBuilder starts the screen from a support Fragment
 * and stores the WorkInfo under the same "workInfo" key that loadWorkInfo reads.
 */
package com.briratro.work.ui.details.edit.signature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import androidx.core.app.ActivityCompat;

public final class DetailsEditSignatureActivity_
        extends DetailsEditSignatureBaseActivity
        implements yd.a_2, yd.b_2 {
    private final yd.c_2 viewInjector = new yd.c_2();

    private void injectAndLoadExtras(Bundle savedInstanceState) {
        yd.c_2.b(this);
        loadWorkInfo();
    }

    /**
     * Leaves workInfo untouched when there are no extras or no "workInfo" key, so a first launch
     * without the key leaves the field null and a later intent without it keeps the earlier value.
     */
    private void loadWorkInfo() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (((args.containsKey("workInfo")))) {
                this.workInfo = ((WorkInfo) args.getParcelable("workInfo"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to the same call after super.onCreate, so the
        // swap brackets only the extras load and the base onCreate; extras are read first so
        // workInfo is already set when the base class runs.
        yd.c_2 previousInjector = yd.c_2.c(viewInjector);
        injectAndLoadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previousInjector);
        // The layout is set only after the base onCreate, and the call goes through the override
        // below, so viewInjector.a runs right after it.
        this.setContentView(R.layout.details_edit_signature_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so that a newly delivered intent carrying "workInfo" replaces the
        // current value.
        super.setIntent(newIntent);
        loadWorkInfo();
    }

    @Override
    public void x1(yd.a_2 finder) {
        // All view fields must be assigned before setUpViews, which dereferences editButtons,
        // signedByName, rootView and signatureView; each cast throws ClassCastException if the
        // layout holds another view type under that id.
        editButtons = ((com.briratro.work.ui.common.widget.EditButtonsView) finder.d0(R.id.edit_buttons));
        signatureView = ((DrawSignatureView) finder.d0(R.id.details_signature_draw_view));
        signedByName = ((AppCompatEditText) finder.d0(R.id.signed_by_name));
        clearNameButton = ((ImageButton) finder.d0(R.id.edit_signature_clear_name));
        rootView = finder.d0(R.id.main_root);
        stubClickView = finder.d0(R.id.stub_click_view);
        {
            ImageButton foundView = clearNameButton;
            // The listener is attached only when the id exists in the layout; a missing view
            // leaves the field null and the click goes unhandled.
            if (foundView != null) {
                foundView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onResetClicked();
                    }

                });
            }
        }
        {
            View foundView = stubClickView;
            if (foundView != null) {
                foundView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        hideKeyboard();
                    }

                });
            }
        }
        // Runs last because it relies on every field assigned above.
        setUpViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a(this);
    }

    /**
     * The fragment's activity becomes the launch context, while the fragment itself is kept so h
     * can start the activity through it and the result is delivered back to that fragment.
     */
    public static DetailsEditSignatureActivity_.IntentBuilder builder(Fragment fragment) {
        return new DetailsEditSignatureActivity_.IntentBuilder(fragment);
    }

    /**
     * Unchecked cast: the type is only checked where the caller assigns or casts the result, and
     * null is returned when the id is not in the current content view.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T d0(int id) {
        return ((T) findViewById(id));
    }

    public static class IntentBuilder
            extends vd.a_2<DetailsEditSignatureActivity_.IntentBuilder> {
        private android.app.Fragment appFragment;
        private Fragment supportFragment;

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), DetailsEditSignatureActivity_.class);
            this.supportFragment = fragment;
        }

        /**
         * Picks the launcher in a fixed order: the support fragment, then appFragment, then a
         * directly. Through a, it uses startActivityForResult only when a is an Activity;
         * otherwise it makes a plain start that drops requestCode.
         */
        @Override
        public vd.e_2 h(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (appFragment != null) {
                    appFragment.startActivityForResult(b, requestCode, c);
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

        public DetailsEditSignatureActivity_.IntentBuilder setWorkInfo(WorkInfo workInfo) {
            // The key must match the one loadWorkInfo reads, or the launched screen keeps a null
            // workInfo.
            return super.c("workInfo", workInfo);
        }

    }

}
