/*
 * Sets up a TaxRateEditActivity screen: it gives taxRateName a default from resources, reads the
 * selected rate id from the intent, binds the rate group, edit buttons and title from
 * details_part_edit_taxrate_activity, then calls initView. onCreate installs this instance's
 * notifier around super.onCreate and sets the layout afterwards, so binding and initView wait
 * until the fields are ready. The builder stores the rate id under initTaxRateId, the key
 * readIntentExtras reads, and starts the screen for a result.
 */
package com.briratro.work.ui.details.edit.parts;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.briratro.mobile.work.R;

import com.briratro.work.ui.common.widget.EditButtonsView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaxRateEditActivity_ extends TaxRateEditActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier, registered during onCreate and fired by each setContentView overload.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void injectAndSetDefaults(Bundle savedInstanceState) {
        Resources resources = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // taxRateName gets its string resource before super.onCreate, so the base class sees it
        // from the start.
        this.taxRateName = resources.getString(R.string.details_parts_tax_rate_null_name);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Only a present key overwrites selectedTaxRateId; a null passed to withTaxRateId still
        // stores the key, and the cast then yields null.
        if (extras != null && extras.containsKey("initTaxRateId")) {
            this.selectedTaxRateId = (Integer) extras.getSerializable("initTaxRateId");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is returned here and restored after super.onCreate, so listener
        // registration during creation goes to this instance.
        OnViewChangedNotifier oldInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        injectAndSetDefaults(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldInjector);
        // Set last so onViewChanged and initView run after the defaults and the intent extra are
        // in place.
        setContentView(R.layout.details_part_edit_taxrate_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds the views of the new layout through onViewChanged.
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps selectedTaxRateId in step with the newest intent; the views are not bound again.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume each id has the matching view type; an id missing from the layout gives
        // null.
        this.rateGroup = (RadioGroup) hasViews.internalFindViewById(R.id.tax_rate_selection_group);
        this.editButtons = (EditButtonsView) hasViews.internalFindViewById(R.id.edit_controls);
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.edit_title_tv);
        // Runs after all three views are assigned.
        initView();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged((HasViews) this);
    }

    public static TaxRateEditActivityBuilder newBuilder(Context context) {
        return new TaxRateEditActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's target type decides the view type.
        return (T) findViewById(id);
    }

    public static class TaxRateEditActivityBuilder extends ActivityIntentBuilder<TaxRateEditActivityBuilder> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment supportFragment = this.supportFragment;
            if (supportFragment != null) {
                supportFragment.startActivityForResult(this.intent, requestCode);
            } else {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    Context context = this.context;
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, this.intent, requestCode, this.lastOptions);
                    } else {
                        context.startActivity(this.intent, this.lastOptions);
                    }
                }
            }
            return new PostActivityStarter(this.context);
        }

        public TaxRateEditActivityBuilder(Context context) {
            super(context, TaxRateEditActivity_.class);
        }

        public TaxRateEditActivityBuilder withTaxRateId(Integer value) {
            // PartEditActivity passes the currently selected rate id here.
            return super.extra("initTaxRateId", value);
        }
    }
}
