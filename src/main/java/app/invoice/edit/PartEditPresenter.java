/*
 * Presents the add/edit screen for a part or labour line item. User edits and field taps are
 * forwarded to the CompletedWorkContract editor, and every result comes back through the single
 * editorListener, which updates the view, rebuilds the snapshot of formatted field values and
 * tracks validation failures. Field visibility and editability come from PartValidator, given the
 * line-item mode and the modified flag. The first snapshot after attach (or after detach) becomes
 * the baseline, and later snapshots are compared against it to decide whether closing needs the
 * totals prompt. attach must run before the other calls because it sets the view, mode and work
 * item they read.
 */
package app.invoice.edit;

import android.text.TextUtils;

import app.contracts.CompletedWorkContract;
import app.contracts.WorkDetailsContract;
import app.itemvalidation.ItemValidator;
import app.jobdetails2.PartCostCalculator;
import app.partedit.PartField;
import app.partedit.PartsView;
import app.partedit.ValueType;
import app.platform.UiUtils;
import app.presenter.PartEditContract;
import app.util2.Logger2;
import app.util2.StringUtils;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Part;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class PartEditPresenter implements PartEditContract {
    private static final String TAG = "x6.h";

    private PartsView view;
    private PartValidator rules;
    private CompletedWorkContract editor;
    private LineItemMode workState;
    private String locale;
    private ItemValidator nameValidator;
    private WorkInfo workItem;
    private String taxRateLabel;

    /**
     * Latest snapshot built by updateValues, keyed by field with display-formatted strings; close
     * compares it with the baseline.
     */
    Map<PartField, String> currentValues;
    /**
     * Baseline snapshot. detectChanges stores the first map it sees while this is null, and detach
     * nulls it so that the next load sets a new baseline.
     */
    Map<PartField, String> originalValues;
    /**
     * Set to true by onTotalClicked and passed to every validator query, so it can change which
     * fields are visible and editable.
     */
    boolean modified;
    /**
     * True when the last failed-field set contained NAME. While it is true, each saveWorkDetails
     * re-checks the name so that the error clears as soon as it becomes valid.
     */
    private boolean nameFailed = false;
    /**
     * Blocks repeated save calls until the listener reports back through saveDraft or removeItems,
     * which clear it.
     */
    boolean pending = false;

    public PartEditPresenter(PartValidator partValidator, CompletedWorkContract workContract, String str, ItemValidator nameValidator) {
        this.rules = partValidator;
        this.editor = workContract;
        this.locale = str;
        this.nameValidator = nameValidator;
    }


    /**
     * Catalogue modes always count as changed in detectChanges, so in those modes this shows
     * totals rather than closing.
     */
    @Override
    public void close() {
        PartEditPresenter presenter = this;
        if (detectChanges(currentValues)) {
            presenter.view.showTotals();
        } else {
            presenter.view.close();
        }
    }

    @Override
    public void attach(PartsView partsView, LineItemMode lineItemMode, WorkInfo workInfo, Integer year, Integer month, Integer day, String str, int i) {
        PartEditPresenter presenter = this;
        presenter.editor.setDate(workInfo.getParentWorkPk(), year, month, day);
        presenter.setView(partsView);
        presenter.taxRateLabel = str;
        presenter.workState = lineItemMode;
        presenter.workItem = workInfo;
        presenter.updateFieldStates(lineItemMode);
        presenter.editor.loadAllTags(presenter.editorListener);
    }

    @Override
    public void onTotalClicked() {
        // Setting modified first makes the recomputed field states and reloaded values use the
        // validator's answers for the modified case.
        PartEditPresenter presenter = this;
        presenter.modified = true;
        presenter.updateFieldStates(presenter.workState);
        presenter.editor.loadAllTags(presenter.editorListener);
        presenter.view.clearFocus();
    }

    @Override
    public void onFieldClicked(PartField field) {
        // Each case asks the editor for that field's data, and the answer arrives through
        // editorListener. Fields without a case, such as TOTAL, do nothing.
        switch (field) {
            case NAME:
                editor.setSignature(editorListener);
                break;
            case DESCRIPTION:
            case PART_NUMBER:
                editor.loadItem(field, editorListener);
                break;
            case SUPPLIER_COST:
            case ITEM_PRICE:
            case MARKUP:
                editor.loadPrice(field, editorListener);
                break;
            case DISCOUNT:
                editor.loadTotals(editorListener);
                break;
            case TAX_RATE:
                editor.setLineNumber(field, editorListener);
                break;
            case QUANTITY:
                editor.loadQuantity(field, editorListener);
                break;
        }
    }

    @Override
    public void save(boolean z) {
        PartEditPresenter presenter = this;
        // pending is set before dispatching, so taps that arrive before the editor answers are
        // ignored. ITEM_PRICE visibility is passed to the editor as a flag in every mode.
        if (!presenter.pending) {
            presenter.pending = true;
            boolean isEnabled = presenter.isFieldEnabled(presenter.workState, PartField.ITEM_PRICE);
            switch (presenter.workState) {
                case EDIT_PART:
                case EDIT_LABOUR:
                    presenter.editor.setCompleted(isEnabled, presenter.editorListener);
                    return;
                case ADD_FROM_CATALOGUE:
                case ADD_LABOUR_FROM_CATALOGUE:
                    presenter.editor.addPartWithFlag(getItemType(), isEnabled, presenter.editorListener);
                    return;
                case ADD_NEW_PART:
                case ADD_LABOUR:
                    presenter.editor.addPartFlagged(presenter.getItemType(), z, isEnabled, presenter.editorListener);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Only ADD_FROM_CATALOGUE and ADD_NEW_PART count as parts. For example, ADD_LABOUR or
     * ADD_LABOUR_FROM_CATALOGUE yields FixedLabourItem.
     */
    private Part.PartType getItemType() {
        return isPart() ? Part.PartType.LineItem : Part.PartType.FixedLabourItem;
    }

    private boolean isNewItem(LineItemMode workState) {
        return (workState == LineItemMode.ADD_NEW_PART || workState == LineItemMode.ADD_LABOUR);
    }


    /**
     * One callback object is handed to every editor call, so every editor result, whichever action
     * caused it, arrives here.
     */
    final WorkDetailsContract editorListener = new WorkDetailsContract() {


        @Override
        public void saveWorkDetails(String name, String description, String partNo, String str4, String taxRate, Integer typeId, PartCostCalculator.PartCostFields totals) {
            PartEditPresenter presenter1 = PartEditPresenter.this;
            BigDecimal b = totals.unitSupplierCost;
            presenter1.updateMarkupDisplay(b);
            presenter1.updateValues(name, description, partNo, str4, taxRate, typeId, totals);
            if (presenter1.nameFailed) {
                presenter1.validateName(name);
            }
        }

        @Override
        public void saveDraft() {
            // Clears pending, then has the editor remove the work item and closes the view.
            PartEditPresenter presenter = PartEditPresenter.this;
            presenter.pending = false;
            presenter.editor.removePart(presenter.workItem);
            presenter.view.close();
        }

        @Override
        public void setSignature(String str) {
            view.setFieldValue(PartField.NAME, str, true);
        }

        @Override
        public void setTotal(BigDecimal bigDecimal) {
            view.showFieldValue(PartField.SUPPLIER_COST, ValueType.CURRENCY_AMOUNT, StringUtils.formatFourDecimals(bigDecimal));
        }

        @Override
        public void removeItems(HashSet<PartField> toRemove) {
            PartEditPresenter presenter = PartEditPresenter.this;
            presenter.pending = false;
            presenter.nameFailed = toRemove.contains(PartField.NAME);
            presenter.showValidation(toRemove);
        }

        @Override
        public void setNote(PartField name, String str) {
            view.setFieldValue(name, str, false);
        }

        @Override
        public void setQuantity(PartField fieldVal, BigDecimal bigDecimal) {
            view.updateFieldValue(fieldVal, ValueType.DECIMAL_EDIT, StringUtils.formatTwoDecimals(bigDecimal));
        }

        @Override
        public void addPart(ValueType valueType, Part.DiscountType discountType, BigDecimal bigDecimal) {
            view.updateFieldValue(PartField.DISCOUNT, valueType, formatDiscount(discountType, bigDecimal));
        }

        @Override
        public void updatePartQuantity(PartField fieldName, ValueType netQuantity, BigDecimal bigDecimal) {
            view.updateFieldValue(fieldName, netQuantity, StringUtils.formatTwoDecimals(bigDecimal));
        }

        @Override
        public void setLineNumber(PartField field, Integer lineNumber) {
            view.showFieldError(field, lineNumber);
        }
    };

    private boolean isFieldEnabled(LineItemMode state, PartField partField) {
        // Delegates to the validator's isFieldVisible with the current modified flag. In save this
        // is also used to read ITEM_PRICE visibility.
        return rules.isFieldVisible(partField, state, modified);
    }

    private boolean isEditable(LineItemMode lineItemMode, PartField partField) {
        // All three must hold: the validator allows editing, the work is not in the PAST state,
        // and the work item is accepted.
        return rules.isFieldEditable(partField, lineItemMode, modified) && (workItem.getWorkTypeStatus() != Work.WorkState.PAST) && canEditWorkItem();
    }

    private boolean detectChanges(Map<PartField, String> map) {
        // Example: the first call with no baseline stores the map and returns false, and a later
        // call whose DISCOUNT string differs returns true. Catalogue modes skip the comparison and
        // always return true.
        PartEditPresenter presenter = this;
        if (presenter.workState.isFromCatalogue()) {
            return true;
        }
        Map<PartField, String> map2 = presenter.originalValues;
        // The first snapshot becomes the baseline for later comparisons
        if (map2 == null) {
            presenter.originalValues = map;
            return false;
        }
        return presenter.hasEditedField(map2, map);
    }

    private String formatDiscount(Part.DiscountType discountType, BigDecimal bigDecimal) {
        // Percentage is formatted as a percent, and Amount as two decimals with the locale prefix.
        // A null or any other discount type shows "0".
        if (discountType == Part.DiscountType.Percentage) {
            return UiUtils.formatPercent(bigDecimal);
        }
        return discountType == Part.DiscountType.Amount ? StringUtils.formatTwoDecimalsWithPrefix(bigDecimal, locale) : "0";
    }

    /**
     * Walks the baseline's keys and stops at the first field whose string differs, logging its
     * name. Because updateValues always fills the same keys, the two maps cover the same fields.
     */
    private boolean hasEditedField(Map<PartField, String> map, Map<PartField, String> map2) {
        PartEditPresenter presenter = this;
        for (PartField partField : map.keySet()) {
            if (presenter.isFieldChanged(map, map2, partField)) {
                Logger2.warn(TAG, String.format("%s has been edited.", partField.name()));
                return true;
            }
        }
        Logger2.warn(TAG, "No edits yet");
        return false;
    }

    private void updateValues(String name, String str2, String str3, String str4, String taxRate, Integer itemId, PartCostCalculator.PartCostFields totals) {

        PartEditPresenter presenter = this;
        final Map<PartField, String> values = new HashMap<>();
        values.put(PartField.NAME, presenter.textOrDefault(name));
        values.put(PartField.DESCRIPTION, presenter.textOrDefault(str2));
        values.put(PartField.QUANTITY, StringUtils.formatTwoDecimals(totals.quantity));
        values.put(PartField.PART_NUMBER, presenter.textOrDefault(str3));
        values.put(PartField.DISCOUNT, presenter.discountText(totals));
        values.put(PartField.SUPPLIER_COST, StringUtils.formatOptionalDecimalsWithPrefix(totals.unitSupplierCost, presenter.locale));
        values.put(PartField.TAX_RATE, itemId == null ? presenter.taxRateLabel : String.format("%s%% (%s)", taxRate, str4));
        values.put(PartField.ITEM_PRICE, StringUtils.formatTwoDecimalsWithPrefix(totals.unitPriceExTax, presenter.locale));
        values.put(PartField.MARKUP, UiUtils.formatPercent(totals.markupPerc));
        values.put(PartField.TOTAL, StringUtils.formatTwoDecimalsWithPrefix(totals.totalPriceIncTax, presenter.locale));
        presenter.currentValues = values;
        presenter.view.setTotals(values, presenter.detectChanges(values));
    }

    private void updateFieldStates(LineItemMode workItem) {
        // Fields reported visible get their error cleared and setFieldVisible called with their
        // editability, while the other fields are passed to focusField. The save button and title
        // are updated afterwards.
        for (PartField partField : PartField.values()) {
            if (isFieldEnabled(workItem, partField)) {
                view.clearFieldError(partField);
                view.setFieldVisible(partField, isEditable(workItem, partField));
            } else {
                view.focusField(partField);
            }
        }

        updateSaveButton(workItem);
    }

    private void showValidation(HashSet<PartField> toDisplay) {
        // Every field gets a setFieldEnabled call, true only if it failed, so fields that now pass
        // are reset in the same pass.
        for (PartField part : PartField.values()) {
            boolean contains = toDisplay.contains(part);
            if (contains) {
                Logger2.debug(TAG, String.format("%s failed validation", part.name()));
            }
            view.setFieldEnabled(part, contains);
        }
    }

    private boolean isFieldChanged(Map<PartField, String> map, Map<PartField, String> map2, PartField partField) {
        return !map.get(partField).equals(map2.get(partField));
    }

    private void validateName(String str) {
        // Only a valid name clears the NAME flag and error; an invalid name leaves both in place
        // until a later check passes.
        if (nameValidator.isNameValid(str)) {
            view.setFieldEnabled(PartField.NAME, false);
            nameFailed = false;
        }
    }

    private String textOrDefault(String str) {
        // Null and empty strings both become the dash placeholder, so the snapshot never holds an
        // empty name, description or part number.
        return TextUtils.isEmpty(str) ? StringUtils.dashPlaceholder() : str;
    }


    void setView(PartsView addPartsView) {
        view = addPartsView;
    }

    private void updateMarkupDisplay(BigDecimal bigDecimal) {
        // A positive supplier cost leads to the markup display; zero or a negative cost shows the
        // empty-price state.
        if (bigDecimal.doubleValue() > 0.0d) {
            updateMarkup();
        } else {
            showEmptyPrice();
        }
    }

    private void updateMarkup() {
        if (isEditable(workState, PartField.MARKUP)) {
            view.showSaved();
        } else {
            view.showEmptyState();
        }
    }

    private void updateSaveButton(LineItemMode workState) {
        // Only new items (ADD_NEW_PART, ADD_LABOUR) are made editable here and get a save title,
        // which is the part or labour wording chosen by isPart.
        boolean z = isNewItem(workState);
        view.setEditable(z);
        if (z) {
            view.showTitleRes(isPart() ? R.string.details_part_dialog_save_part : R.string.details_part_dialog_save_labor);
        }
    }

    @Override
    public void detach() {
        // Dropping the baseline means the first snapshot after the next attach is treated as
        // unedited.
        originalValues = null;
    }

    @Override
    public void onNameEdited(String tag) {
        editor.loadTag(tag, editorListener);
    }

    @Override
    public void onDescriptionEdited(String category) {
        editor.loadCategory(category, editorListener);
    }

    @Override
    public void changeQuantity(BigDecimal bigDecimal) {
        editor.setPrice(bigDecimal, editorListener);
    }

    @Override
    public void onMarkupEdited(String signature) {
        editor.loadSignature(signature, editorListener);
    }

    @Override
    public void onSupplierCostEdited(String notes) {
        editor.loadNotes(notes, editorListener);
    }

    @Override
    public void onPartNumberEdited(String tag) {
        editor.loadByTag(tag, editorListener);
    }

    @Override
    public void onTaxRateEdited(Integer line) {
        editor.loadLine(line, editorListener);
    }

    @Override
    public void onItemPriceEdited(String unit) {
        editor.loadUnit(unit, editorListener);
    }

    @Override
    public void onQuantityEdited(String s) {
        editor.loadSupplier(s, editorListener);
    }

    @Override
    public void onDiscountEdited(String name, ValueType valueType) {
        // PERCENT maps to Percentage, and any other ValueType maps to Amount.
        editor.addPartByName(name, toDiscountType(valueType), editorListener);
    }


    private void showEmptyPrice() {
        PartEditPresenter presenter = this;
        presenter.view.showSaving();
    }

    private String discountText(PartCostCalculator.PartCostFields totals) {
        return formatDiscount(totals.discountType, totals.discountAmount);
    }

    private Part.DiscountType toDiscountType(ValueType valueType) {
        return valueType == ValueType.PERCENT ? Part.DiscountType.Percentage : Part.DiscountType.Amount;
    }

    private boolean canEditWorkItem() {
        return workItem.isAccepted();
    }

    private boolean isPart() {
        return workState == LineItemMode.ADD_FROM_CATALOGUE || workState == LineItemMode.ADD_NEW_PART;
    }

}
