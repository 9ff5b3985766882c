/*
 * Launches and wires the decimal number editor used for part values. The builder stores an edit
 * mode, a title resource id and an initial value string, and readExtras copies them into
 * DecimalPartEdit fields before the superclass onCreate. After number_edit_activity is attached,
 * each setContentView overload passes this activity to the injector. x1 then binds the radio
 * buttons, amount field, currency and percentage symbols, title and save controls, and runs
 * initViews.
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

import app.partedit.DecimalPartEdit;

import com.briratro.mobile.work.R;
import com.briratro.work.ui.common.widget.EditButtonsView;
import androidx.core.app.ActivityCompat;

public final class LargeDecimalPlaceEditActivity_ extends DecimalPartEdit implements yd.a_2, yd.b_2 {

    /**
     * One injector per activity, reused by onCreate and by every setContentView overload.
     */
    private final yd.c_2 injector = new yd.c_2();

    private void injectMembers(Bundle savedInstanceState) {
        yd.c_2.b(this);
        readExtras();
    }

    /**
     * Missing keys leave fields unchanged. Mode and title id come back as Serializable Integers
     * and throw ClassCastException if the stored value is another type. The initial value uses
     * getString, which returns null for a non-String value.
     */
    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("initEditMode")) {
                this.editMode = (((Integer) extras_.getSerializable("initEditMode")));
            }
            if (extras_.containsKey("editTitleResId")) {
                this.titleResId = (((Integer) extras_.getSerializable("editTitleResId")));
            }
            if (extras_.containsKey("initialValue")) {
                this.initialValue = (extras_.getString("initialValue"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value goes back after super.onCreate, bracketing injection and the
        // superclass setup.
        yd.c_2 previous = yd.c_2.c(this.injector);
        this.injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previous);
        // Inflating triggers the override below, so views are bound only after the layout exists.
        this.setContentView(R.layout.number_edit_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the fields are refreshed; views are not bound again.
        super.setIntent(newIntent);
        this.readExtras();
    }

    @Override
    public void x1(yd.a_2 finder) {
        // Assigns inherited fields. Each cast must match the layout's view class, or
        // ClassCastException is thrown.
        super.editControls = ((EditButtonsView) finder.d0(R.id.edit_controls));
        super.percentageRadio = ((RadioButton) finder.d0(R.id.details_parts_number_edit_percentage_rb));
        super.amountRadio = ((RadioButton) finder.d0(R.id.details_parts_number_edit_amount_rb));
        super.titleView = ((TextView) finder.d0(R.id.edit_title_tv));
        super.radioGroup = ((RadioGroup) finder.d0(R.id.details_parts_edit_radio_group));
        super.currencySymbolView = ((TextView) finder.d0(R.id.number_edit_currency_symbol));
        super.amountEditText = ((EditText) finder.d0(R.id.number_edit_amount));
        super.percentageSymbolView = ((TextView) finder.d0(R.id.number_edit_percentage_symbol));
        // d0 takes its type from the saveButton field, so no cast is written here.
        super.saveButton = finder.d0(R.id.edit_save_button);
        ((NumberEditBaseActivity) this).initViews();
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

    /**
     * Accepts any Context; only an Activity context gets a request code in h.
     */
    public static LargeDecimalPlaceEditBuilder newBuilder(Context context) {
        return new LargeDecimalPlaceEditBuilder(context);
    }


    @Override
    public <T extends View> T d0(int id) {
        return ((T) this.findViewById(id));
    }

    public static class LargeDecimalPlaceEditBuilder
            extends vd.a_2<LargeDecimalPlaceEditBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public LargeDecimalPlaceEditBuilder(Context context) {
            super(context, LargeDecimalPlaceEditActivity_.class);
        }

        public LargeDecimalPlaceEditBuilder editTitleResId(Integer editTitleResId) {
            // Read back into titleResId.
            return super.d(("editTitleResId"), editTitleResId);
        }

        /**
         * The method is named editMode, but the key is "initEditMode", which readExtras reads into
         * editMode.
         */
        public LargeDecimalPlaceEditBuilder editMode(Integer editMode) {
            return super.d(("initEditMode"), editMode);
        }

        public LargeDecimalPlaceEditBuilder initialValue(String initialValue) {
            // Stored under "initialValue" and read back with getString.
            return super.e(("initialValue"), initialValue);
        }

        @Override
        public vd.e_2 h(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (fragment!= null) {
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
