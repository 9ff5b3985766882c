/*
 * Concrete checkbox-field screen that gives the base class its adapter, intent extras and views,
 * and offers a builder that launches it. In onCreate it creates the adapter and reads the extras
 * before the parent's onCreate runs, and then sets the layout. Each setContentView variant hands
 * this activity to its helper after the content is set. x1 looks up the list, title and buttons
 * through a view finder and then calls setUpViews, which needs the adapter and extras already in
 * place.
 */
package com.briratro.work.ui.details.edit.checkbox;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import androidx.core.app.ActivityCompat;

public final class DetailsCustomFieldCheckboxActivity_ extends DetailsCustomFieldCheckboxActivityBase implements yd.a_2, yd.b_2 {

    private final yd.c_2 injectionHelper = new yd.c_2();

    public static DetailsCustomFieldCheckboxActivityBuilder builder(Context context) {
        return new DetailsCustomFieldCheckboxActivityBuilder(context);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        yd.c_2.b(this);
        // The adapter is created with this activity as its context, which the row views are built
        // from.
        adapter = ContextAwareCheckboxAdapter.create(this);
        readExtras();
    }

    /**
     * Each field is overwritten only when its key is present, so a missing key keeps the earlier
     * value. workInfo must be stored as a Parcelable and the other two as Serializable for the
     * casts to hold; a mismatch throws ClassCastException.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("workInfo")) {
                this.workInfo = ((WorkInfo) extras.getParcelable("workInfo"));
            }
            if (extras.containsKey("customFieldId")) {
                this.customFieldId = ((Long) extras.getSerializable("customFieldId"));
            }
            if (extras.containsKey("customFieldSource")) {
                this.customFieldSource = ((WorkOwnerType) extras.getSerializable("customFieldSource"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during injection go to this activity's notifier
        yd.c_2 previousContext = yd.c_2.c(injectionHelper);
        // Runs before super.onCreate, so the adapter and the extras exist before anything in the
        // parent's creation can use them.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previousContext);
        // The layout is set last, after the previous helper is restored. The view lookups in x1
        // use ids from this layout.
        setContentView(R.layout.details_custom_field_checkbox_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent only re-reads the extras. The views are not rebuilt and the presenter keeps
        // the values it was bound with.
        readExtras();
    }

    @Override
    public void x1(yd.a_2 viewFinder) {
        // These three must be found before setUpViews runs, because it uses all of them.
        recyclerView = viewFinder.d0(R.id.details_custom_field_checkbox_recycler_view);
        titleView = viewFinder.d0(R.id.details_custom_field_title);
        editButtons = viewFinder.d0(R.id.edit_buttons);
        setUpViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injectionHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.a(this);
    }

    @Override
    public <T extends View> T d0(int resId) {
        //noinspection unchecked
        return (T) findViewById(resId);
    }

    public static class DetailsCustomFieldCheckboxActivityBuilder extends vd.a_2<DetailsCustomFieldCheckboxActivityBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DetailsCustomFieldCheckboxActivityBuilder(Context context) {
            super(context, DetailsCustomFieldCheckboxActivity_.class);
        }

        public DetailsCustomFieldCheckboxActivityBuilder withCustomFieldId(Long customFieldId) {
            // The key strings in the with methods must match the ones readExtras looks up, or the
            // screen opens with null fields.
            return super.d("customFieldId", customFieldId);
        }

        public DetailsCustomFieldCheckboxActivityBuilder withCustomFieldSource(WorkOwnerType customFieldSource) {
            return super.d("customFieldSource", customFieldSource);
        }

        public DetailsCustomFieldCheckboxActivityBuilder withWorkInfo(WorkInfo workInfo) {
            return super.c("workInfo", workInfo);
        }

        @Override
        public vd.e_2 h(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(b, requestCode, c);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b, c);
                }
            }
            return new vd.e_2(a);
        }

    }


}
