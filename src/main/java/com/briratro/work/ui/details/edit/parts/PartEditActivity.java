/*
 * Screen that shows every field of one part or labour line, sends each edit to a dedicated child
 * screen, and passes the returned value to a PartEditPresenter. setupViews injects dependencies.
 * initViews builds fieldMap from PartField keys to their row views, then attaches the presenter
 * with the launch values. Row taps go to presenter.onFieldClicked. The launch methods start
 * TextEditActivity_, NumberEditActivity_, LargeDecimalPlaceEditActivity_ or TaxRateEditActivity_
 * with the field's code as request code, and onActivityResult turns that code back into the field
 * and routes the returned extra to the matching presenter handler.
 */
package com.briratro.work.ui.details.edit.parts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.base.ui.BaseActivity;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.ui.common.widget.EditButtonsView;
import com.briratro.work.ui.common.widget.EditButtonsView.EditButtonsListener;
import com.briratro.work.ui.details.parts.DetailsPartBaseItem;
import com.briratro.work.ui.details.parts.DetailsPartQuantityBase;
import com.briratro.work.ui.details.parts.DetailsPartQuantityBase.QuantityListener;

import app.di4.DetailsEditComponent;

import app.invoice.edit.LineItemMode;

import details.parts.ItemView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.partedit.PartEditErrorView;
import app.partedit.PartField;
import app.partedit.PartsView;
import app.partedit.ValueType;

import app.invoice.edit.PartEditPresenter;

import app.util2.Logger2;

public class PartEditActivity extends BaseActivity implements EditButtonsListener, PartsView, QuantityListener {

    private static final String TAG = "a";

    /**
     * These launch values, together with part and partType, go to presenter.attach in initViews
     * exactly as they are; nothing in this class assigns them.
     */
    Integer titleResId;
    Integer mode;

    String currentText;
    Integer currentInteger;

    Integer editMode;

    WorkInfo part;
    /**
     * Decides between main and alternate labels and error texts in initFieldMap, so it must be set
     * before initViews runs.
     */
    LineItemMode partType;

    PartEditPresenter presenter;

    EditButtonsView editButtons;
    DetailsPartBaseItem nameField;
    DetailsPartBaseItem priceField;
    DetailsPartBaseItem supplierCostField;
    DetailsPartBaseItem taxRateField;
    DetailsPartBaseItem partNumberField;
    DetailsPartBaseItem discountField;
    DetailsPartBaseItem descriptionField;
    DetailsPartBaseItem markupField;
    DetailsPartQuantityBase quantityField;
    TextView titleView;
    TextView totalView;
    SwitchCompat markupSwitch;
    TextView discountLabel;
    ViewGroup discountContainer;
    TextView defaultTotalView;
    ViewGroup totalContainer;

    /**
     * Holds ten entries, one per PartField put in initFieldMap; TOTAL maps to a PartEditErrorView
     * over totalView and titleView instead of a row. A lookup for any other field returns null.
     */
    private Map<PartField, ItemView> fieldMap;

    private void initFieldMap() {
        PartEditErrorView totalField = new PartEditErrorView(totalView, titleView);

        fieldMap = new HashMap<>();
        fieldMap.put(PartField.NAME, nameField);
        fieldMap.put(PartField.ITEM_PRICE, priceField);
        fieldMap.put(PartField.QUANTITY, quantityField);
        fieldMap.put(PartField.TAX_RATE, taxRateField);
        fieldMap.put(PartField.SUPPLIER_COST, supplierCostField);
        fieldMap.put(PartField.MARKUP, markupField);
        fieldMap.put(PartField.PART_NUMBER, partNumberField);
        fieldMap.put(PartField.DISCOUNT, discountField);
        fieldMap.put(PartField.DESCRIPTION, descriptionField);
        fieldMap.put(PartField.TOTAL, totalField);
        // Each header comes from the field's label in part mode and from its alternate label
        // otherwise; for example, outside part mode the name row shows
        // PartField.NAME.getAltLabel().
        for (Map.Entry<PartField, ItemView> entry : fieldMap.entrySet()) {
            if (partType.isPartMode()) {
                entry.getValue().setHeader(entry.getKey().getLabel());
            } else {
                entry.getValue().setHeader(entry.getKey().getAltLabel());
            }
        }
        if (partType.isPartMode()) {
            nameField.setErrorText(R.string.details_parts_no_name);
        } else {
            nameField.setErrorText(R.string.details_labour_no_name);
        }
        // The quantity row's step buttons then reach onIncrease and onDecrease.
        quantityField.setListener(this);
    }

    @Override
    public void showFieldError(PartField field, Integer selectedTaxRateId) {
        // The selected rate id starts the picker, and the TAX_RATE code as request code lets
        // onActivityResult read SELECTED_TAX_RATE for it.
        TaxRateEditActivity_.newBuilder(this).withTaxRateId(selectedTaxRateId).startForResult(field.getCode());
    }

    @Override
    public void clearFocus() {
        defaultTotalView.setVisibility(View.GONE);
        totalContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFieldValue(PartField field, String value, boolean singleLineOnly) {
        // Text editor for name, description or part number style fields; its result comes back as
        // EDITED_TEXT under the same field code.
        TextEditActivity_.newBuilder(this)
                .withTitleResId(field.getLabel())
                .withText(value)
                .withSingleLineOnly(singleLineOnly)
                .startForResult(field.getCode());
    }

    /**
     * Shows or hides the discount label and the markup switch.
     */
    @Override
    public void setEditable(boolean show) {
        int visibilityType = show ? View.VISIBLE : View.GONE;
        discountLabel.setVisibility(visibilityType);
        markupSwitch.setVisibility(visibilityType);
    }

    @Override
    public void showFieldValue(PartField field, ValueType type, String value) {
        LargeDecimalPlaceEditActivity_.newBuilder(this)
                .editTitleResId(field.getLabel())
                .editMode(type.ordinal())
                .initialValue(value)
                .startForResult(field.getCode());
    }

    @Override
    public void updateFieldValue(PartField field, ValueType type, String value) {
        // The ValueType travels as its ordinal; NumberEditBaseActivity returns the final one under
        // FINAL_EDIT_MODE.
        NumberEditActivity_.newBuilder(this)
                .withTitleResId(field.getLabel())
                .withEditMode(type.ordinal())
                .withInitialValue(value)
                .startForResult(field.getCode());
    }

    void initViews() {
        // fieldMap is built before the presenter is attached, so setTotals and the per-field
        // lookups have their map from the first call.
        initFieldMap();
        editButtons.setOnEditButtonsClick(this);
        presenter.attach(this, partType, part, titleResId, editMode, mode, currentText, currentInteger);
    }

    @Override
    public void setTotals(Map<PartField, String> values, boolean showSaveButton) {
        for (Map.Entry<PartField, ItemView> entry : fieldMap.entrySet()) {
            // values.get returns null for a field missing from values, and that null is passed to
            // setValue unchanged.
            entry.getValue().setValue(values.get(entry.getKey()));
        }
        editButtons.setSaveButtonVisible(showSaveButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are only logged; the presenter is not told.
        if (resultCode != RESULT_OK) {
            Logger2.debug(TAG, "Receive onResult error code " + resultCode);
            return;
        }
        // The request code is the code of the field that was edited
        PartField field = PartField.fromCode(requestCode);
        Bundle extras = data.getExtras();
        // Text fields read EDITED_TEXT and numeric fields read EDITED_AMOUNT; DISCOUNT is the only
        // case that also reads FINAL_EDIT_MODE, and TOTAL falls to default.
        switch (field) {
            case DESCRIPTION:
                presenter.onDescriptionEdited(extras.getString("EDITED_TEXT"));
                break;
            case NAME:
                presenter.onNameEdited(extras.getString("EDITED_TEXT"));
                break;
            case PART_NUMBER:
                presenter.onPartNumberEdited(extras.getString("EDITED_TEXT"));
                break;
            case TAX_RATE: {
                // extras.get returns null when the key is absent, and that null is passed on as
                // the rate id.
                Integer key = (Integer) extras.get("SELECTED_TAX_RATE");
                presenter.onTaxRateEdited(key);
                break;
            }
            case ITEM_PRICE:
                presenter.onItemPriceEdited(extras.getString("EDITED_AMOUNT"));
                break;
            case SUPPLIER_COST:
                presenter.onSupplierCostEdited(extras.getString("EDITED_AMOUNT"));
                break;
            case DISCOUNT:
                presenter.onDiscountEdited(extras.getString("EDITED_AMOUNT"),
                        ValueType.fromOrdinal(extras.getInt("FINAL_EDIT_MODE")));
                break;
            case MARKUP:
                presenter.onMarkupEdited(extras.getString("EDITED_AMOUNT"));
                break;
            case QUANTITY:
                presenter.onQuantityEdited(extras.getString("EDITED_AMOUNT"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are cleared, fieldMap is emptied and the presenter is detached, so no
        // references back to this activity remain through them.
        quantityField.setListener(null);
        editButtons.setOnEditButtonsClick(null);
        fieldMap.clear();
        fieldMap = null;
        presenter.detach();
    }

    @Override
    public void showTotals() {
        // Asks for confirmation: Yes finishes through closeAfterCancel, while No only dismisses
        // the dialog.
        new AlertDialog.Builder(this, R.style.ThorDialog)
                .setMessage(R.string.details_part_edit_cancel_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> PartEditActivity.this.closeAfterCancel(dialog, which))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    private void closeAfterCancel(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void setFieldVisible(PartField field, boolean visible) {
        // Like the other fieldMap.get calls below, this throws for a field that has no entry in
        // the map.
        fieldMap.get(field).setEnableEdit(visible);

    }

    @Override
    public void onIncrease() {
        // The quantity changes by a step of one; onDecrease passes minus one.
        presenter.changeQuantity(BigDecimal.ONE);
    }

    @Override
    public void showSaving() {
        markupField.showDisabledWithError(R.string.markup_disabled_error);
    }

    @Override
    public void showEmptyState() {
        markupField.setReadOnlyState();
    }

    @Override
    public void onSave() {
        // The markup switch state is read at save time and passed to the presenter.
        presenter.save(markupSwitch.isChecked());
    }

    @Override
    public void setFieldEnabled(PartField field, boolean enabled) {
        fieldMap.get(field).setErrorVisible(enabled);
    }

    @Override
    protected void setupViews() {
        // Gets the shared DetailsEditComponent from the app component and injects this activity
        // with it.
        DetailsEditComponent.DetailsEditComponentHolder.get(getThorApp().getAppComponent()).inject(this);
    }

    @Override
    public void clearFieldError(PartField field) {
        // Shows the field's row again; focusField hides it with GONE.
        fieldMap.get(field).setVisibility(View.VISIBLE);
    }

    @Override
    public void focusField(PartField field) {
        fieldMap.get(field).setVisibility(View.GONE);
    }

    void clearFocusOnItem() {
        presenter.onTotalClicked();
    }

    @Override
    public void onDecrease() {
        presenter.changeQuantity(BigDecimal.ONE.negate());
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Like every edit* handler here, this only forwards its PartField to presenter.onFieldClicked.
     */
    void editDescription() {
        presenter.onFieldClicked(PartField.DESCRIPTION);
    }

    void editMarkup() {
        presenter.onFieldClicked(PartField.MARKUP);
    }

    void editName() {
        presenter.onFieldClicked(PartField.NAME);
    }

    void editPartNumber() {
        presenter.onFieldClicked(PartField.PART_NUMBER);
    }

    @Override
    public void onCancel() {
        // Cancel does not finish directly; it goes through presenter.close, the same as the back
        // key.
        presenter.close();
    }

    void editDiscount() {
        presenter.onFieldClicked(PartField.DISCOUNT);
    }

    @Override
    public void showTitleRes(int resId) {
        discountLabel.setText(resId);
    }

    void editItemPrice() {
        presenter.onFieldClicked(PartField.ITEM_PRICE);
    }

    void editQuantity() {
        presenter.onFieldClicked(PartField.QUANTITY);
    }

    void editSupplierCost() {
        presenter.onFieldClicked(PartField.SUPPLIER_COST);
    }

    void editTaxRate() {
        presenter.onFieldClicked(PartField.TAX_RATE);
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour, so the activity finishes only through close() or
        // the confirmation dialog.
        presenter.close();
    }

    @Override
    public void showSaved() {
        markupField.setEditableState();
    }
}
