/*
 * Sets up a NumberEditBaseActivity screen from intent extras, binds its views from the
 * number_edit_activity layout, and provides a builder that packs those extras and starts the
 * screen for a result. onCreate installs this instance's view notifier around super.onCreate,
 * reads the extras, and only then sets the layout. Every setContentView overload fires the
 * notifier, which calls onViewChanged to look up each view and then run initViews. The builder's
 * three keys must stay identical to the keys read in readIntentExtras, or values will silently not
 * arrive.
 */
package com.briratro.work.ui.details.edit.parts;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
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

public final class NumberEditActivity_ extends NumberEditBaseActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier; it is registered with this activity in onCreate and fired by each
     * setContentView overload so views get bound right after inflation.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void injectAndReadExtras(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A key is read only when it is present, so a missing extra keeps the field's current
        // value, which is null on a fresh instance; the Integer casts expect the boxed Integers
        // the builder stores and would throw ClassCastException on any other type.
        if (extras != null) {
            if (extras.containsKey("initEditMode")) {
                this.editMode = (Integer) extras.getSerializable("initEditMode");
            }
            if (extras.containsKey("editTitleResId")) {
                this.titleResId = (Integer) extras.getSerializable("editTitleResId");
            }
            if (extras.containsKey("initialValue")) {
                this.initialValue = extras.getString("initialValue");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the previous one,
        // which is put back right after super.onCreate so the listener registration done during
        // creation lands on this instance only.
        OnViewChangedNotifier oldInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        injectAndReadExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldInjector);
        // The layout is set last so that onViewChanged, and with it initViews, runs after the base
        // class is created and after editMode, titleResId and initialValue are read from the
        // intent.
        setContentView(R.layout.number_edit_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calls onViewChanged on this activity, binding the fields of the freshly inflated layout.
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps the three fields in step with the newest intent; the views are not
        // looked up again here.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the view with that id has the matching type; an id missing from the
        // layout gives null, which initViews would then dereference.
        this.editControls = (EditButtonsView) hasViews.internalFindViewById(R.id.edit_controls);
        this.percentageRadio = (RadioButton) hasViews.internalFindViewById(R.id.details_parts_number_edit_percentage_rb);
        this.amountRadio = (RadioButton) hasViews.internalFindViewById(R.id.details_parts_number_edit_amount_rb);
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.edit_title_tv);
        this.radioGroup = (RadioGroup) hasViews.internalFindViewById(R.id.details_parts_edit_radio_group);
        this.currencySymbolView = (TextView) hasViews.internalFindViewById(R.id.number_edit_currency_symbol);
        this.amountEditText = (EditText) hasViews.internalFindViewById(R.id.number_edit_amount);
        this.percentageSymbolView = (TextView) hasViews.internalFindViewById(R.id.number_edit_percentage_symbol);
        this.saveButton = (View) hasViews.internalFindViewById(R.id.edit_save_button);
        // Runs only after every field above is assigned, because initViews and the presenter
        // injection it triggers use saveButton, amountEditText, titleView and the radio buttons.
        initViews();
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

    /**
     * Typical use, as in PartEditActivity: withTitleResId, withEditMode and withInitialValue, then
     * startForResult with the field's code as request code.
     */
    public static NumberEditActivityBuilder newBuilder(Context context) {
        return new NumberEditActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the type the caller assigns the result to decides the view type, and a
        // mismatch fails at that assignment.
        return (T) findViewById(id);
    }

    public static class NumberEditActivityBuilder extends ActivityIntentBuilder<NumberEditActivityBuilder> {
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

        public NumberEditActivityBuilder(Context context) {
            super(context, NumberEditActivity_.class);
        }

        public NumberEditActivityBuilder withTitleResId(Integer value) {
            return super.extra("editTitleResId", value);
        }

        /**
         * The mode is a ValueType ordinal; NumberEditBaseActivity compares it with
         * ValueType.PERCENT.ordinal().
         */
        public NumberEditActivityBuilder withEditMode(Integer value) {
            return super.extra("initEditMode", value);
        }

        /**
         * NumberEditBaseActivity calls initialValue.length() when filling the field, so this value
         * should not be null.
         */
        public NumberEditActivityBuilder withInitialValue(String value) {
            return super.extra("initialValue", value);
        }
    }
}
