/*
 * Launches and wires the part line-item editor. The builder stores ids, an edit mode and work info
 * as extras, and injectMembers loads two resource values and then the extras into PartEditActivity
 * fields before the superclass onCreate. Once the layout is attached, x1 binds seventeen views,
 * attaches ten click listeners that each call one edit method on this activity, and calls
 * initViews last. Key strings in the builder and in readExtras must stay identical, because fields
 * are paired by these strings rather than by name.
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
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.EditButtonsView;
import com.briratro.work.ui.details.parts.DetailsPartBaseItem;
import com.briratro.work.ui.details.parts.DetailsPartQuantityBase;

import app.invoice.edit.LineItemMode;
import androidx.core.app.ActivityCompat;

public final class DetailsPartEditActivity_ extends PartEditActivity implements yd.a_2, yd.b_2 {

    private final yd.c_2 injector = new yd.c_2();

    private void injectMembers(Bundle savedInstanceState) {
        // getResources works here because the base context is attached before onCreate. These two
        // values come from resources, so they are the same on every launch.
        Resources resources_ = this.getResources();
        yd.c_2.b(this);
        this.currentText = (resources_.getString(R.string.details_parts_tax_rate_null_name));
        this.currentInteger = (resources_.getInteger(R.integer.details_part_name_min_size));
        readExtras();
    }

    /**
     * Each key is copied only when present, so absent keys leave fields unchanged. Pairing follows
     * the strings: "productId" fills editMode, "partId" fills titleResId, "updateRowId" fills mode
     * and "editMode" fills partType.
     */
    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("productId")) {
                // A value under this key that is not an Integer throws ClassCastException at the
                // cast.
                this.editMode = (((Integer) extras_.getSerializable("productId")));
            }
            if (extras_.containsKey("partId")) {
                this.titleResId = (((Integer) extras_.getSerializable("partId")));
            }
            if (extras_.containsKey("updateRowId")) {
                this.mode = (((Integer) extras_.getSerializable("updateRowId")));
            }
            if (extras_.containsKey("workInfo")) {
                this.part = (((WorkInfo) extras_.getParcelable("workInfo")));
            }
            if (extras_.containsKey("editMode")) {
                // LineItemMode is read from the same key that the builder's editMode method
                // writes.
                this.partType = (((LineItemMode) extras_.getSerializable("editMode")));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value goes back to yd.c_2.c after super.onCreate, bracketing injection and
        // the superclass setup.
        yd.c_2 previous = yd.c_2.c(this.injector);
        this.injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        yd.c_2.c(previous);
        // Inflating here reaches the override below, so the injector runs only after the layout
        // exists.
        this.setContentView(R.layout.details_part_edit_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the extras are re-read; the resource fields and bound views are left as they are.
        this.readExtras();
    }

    @Override
    public void x1(yd.a_2 finder) {
        // Assigns inherited PartEditActivity fields. Each cast must match the layout's view class,
        // or ClassCastException is thrown.
        super.editButtons = ((EditButtonsView) finder.d0(R.id.edit_buttons));
        super.nameField = ((DetailsPartBaseItem) finder.d0(R.id.name_item));
        super.priceField = ((DetailsPartBaseItem) finder.d0(R.id.item_price));
        super.supplierCostField = ((DetailsPartBaseItem) finder.d0(R.id.supplier_cost_item));
        super.taxRateField = ((DetailsPartBaseItem) finder.d0(R.id.tax_rate_item));
        super.partNumberField = ((DetailsPartBaseItem) finder.d0(R.id.part_number_item));
        super.discountField = ((DetailsPartBaseItem) finder.d0(R.id.discount_item));
        super.descriptionField = ((DetailsPartBaseItem) finder.d0(R.id.description_item));
        super.markupField = ((DetailsPartBaseItem) finder.d0(R.id.markup_cost_item));
        // The quantity row has its own class, unlike the DetailsPartBaseItem rows above it, yet it
        // is still a View.
        super.quantityField = ((DetailsPartQuantityBase) finder.d0(R.id.quantity_item));
        super.titleView = ((TextView) finder.d0(R.id.details_part_total_price));
        super.totalView = ((TextView) finder.d0(R.id.details_part_total));
        super.markupSwitch = ((SwitchCompat) finder.d0(R.id.save_part_sw));
        super.discountLabel = ((TextView) finder.d0(R.id.save_part_sw_title));
        super.discountContainer = ((ViewGroup) finder.d0(R.id.save_part_layout));
        super.defaultTotalView = ((TextView) finder.d0(R.id.show_advanced_options));
        // All lookups come before any listener, so each block below reads an assigned field.
        super.totalContainer = ((ViewGroup) finder.d0(R.id.advanced_options_ll));
        {
            // This view calls clearFocusOnItem instead of opening an editor like the other
            // fields.
            View view = super.defaultTotalView;
            // The null check lets a layout without this view skip its listener rather than throw.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The qualified this reaches the activity from inside the anonymous
                        // listener, whose plain this is the listener itself.
                        DetailsPartEditActivity_.this.clearFocusOnItem();
                    }

                });
            }
        }
        {
            // Each brace block scopes its own view local, so the same name is reused without
            // clashing. Tapping this row calls editTaxRate.
            View view = super.taxRateField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editTaxRate();
                    }

                });
            }
        }
        {
            // The quantity row gets a listener like the others even though its class differs.
            View view = super.quantityField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editQuantity();
                    }

                });
            }
        }
        {
            // Tapping the price row calls editItemPrice.
            View view = super.priceField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editItemPrice();
                    }

                });
            }
        }
        {
            // The supplier cost row calls editSupplierCost.
            View view = super.supplierCostField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editSupplierCost();
                    }

                });
            }
        }
        {
            // The discount row calls editDiscount.
            View view = super.discountField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editDiscount();
                    }

                });
            }
        }
        {
            // The part number row calls editPartNumber.
            View view = super.partNumberField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editPartNumber();
                    }

                });
            }
        }
        {
            // The markup row calls editMarkup.
            View view = super.markupField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editMarkup();
                    }

                });
            }
        }
        {
            // The description row calls editDescription.
            View view = super.descriptionField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editDescription();
                    }

                });
            }
        }
        {
            // The name row calls editName; this is the last of the ten listener blocks.
            View view = super.nameField;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        DetailsPartEditActivity_.this.editName();
                    }

                });
            }
        }
        // Runs after all seventeen lookups and ten listener blocks, so initViews sees every field
        // whose id resolved.
        super.initViews();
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
    public static DetailsPartEditBuilder newBuilder(Context context) {
        return new DetailsPartEditBuilder(context);
    }


    @Override
    public <T extends View> T d0(int id) {
        // Unchecked cast; a wrong target type fails at the caller's cast in x1.
        return ((T) this.findViewById(id));
    }


    public static class DetailsPartEditBuilder
            extends vd.a_2<DetailsPartEditBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DetailsPartEditBuilder(Context context) {
            super(context, DetailsPartEditActivity_.class);
        }

        /**
         * Written under "editMode", which readExtras reads into partType.
         */
        public DetailsPartEditBuilder editMode(LineItemMode editMode) {
            return super.d(("editMode"), editMode);
        }

        /**
         * Read back into titleResId.
         */
        public DetailsPartEditBuilder partId(Integer partId) {
            return super.d(("partId"), partId);
        }

        /**
         * Read back into editMode.
         */
        public DetailsPartEditBuilder productId(Integer productId) {
            return super.d(("productId"), productId);
        }

        /**
         * Read back into mode.
         */
        public DetailsPartEditBuilder updateRowId(Integer updateRowId) {
            return super.d(("updateRowId"), updateRowId);
        }

        public DetailsPartEditBuilder workInfo(WorkInfo workInfo) {
            return super.c(("workInfo"), workInfo);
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
