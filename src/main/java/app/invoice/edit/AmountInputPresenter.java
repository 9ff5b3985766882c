/*
 * Drives a PartEditView for amount entry. onAction stores the view and picks a ValueType from an
 * ordinal; the text callbacks then strip the currency or percent symbol and pass the value on with
 * a resolved type. Because view and inputType are set only in onAction, it must run before
 * onNameChanged, onCancel, onDone or onCheckedChanged.
 */
package app.invoice.edit;

import android.widget.RadioGroup;

import app.partedit.PartEditListener;
import app.partedit.PartEditView;
import app.partedit.ValueType;

public class AmountInputPresenter
        implements PartEditListener, RadioGroup.OnCheckedChangeListener {

    private ValueType inputType;
    private PartEditView view;

    private String currencySymbol;
    private String percentSymbol;

    public AmountInputPresenter(String currencySymbol,
                                String percentSymbol) {
        this.currencySymbol = currencySymbol;
        this.percentSymbol = percentSymbol;

    }

    @Override
    public void onAction(PartEditView view, int value) {
        setView(view);

        // value is an ordinal into ValueType.values(), so a value outside that range throws
        // ArrayIndexOutOfBoundsException before any view method is called.
        inputType = ValueType.values()[value];

        if (inputType.isDual()) {
            view.save();
        }

        applyInputType(inputType);

        view.setTypeListener(this);
        view.hideSaveButton();

    }

    private void applyInputType(ValueType inputType) {
        if (inputType == ValueType.INTEGER_EDIT) { view.showEmpty(); }
        else if (inputType == ValueType.DECIMAL_EDIT) { view.discard(); }
        else if (inputType.isPercent()) {
            view.clearErrors();
            view.hideProgress();
        } else {
            view.showDialog();
            view.closeView();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (view.isValid()) { view.showMessage("0"); }
        else { view.showTitle("0.00"); }
    }

    private void setView(PartEditView view) {
        this.view = view;
    }

    @Override
    public void onCancel() {
        view.showProgress();
    }

    @Override
    public void onNameChanged(String name) {
        view.setValue(stripSymbol(name), resolveInputType());
    }

    /**
     * Example with currencySymbol "$": "$12.50" becomes "12.50" when view.isValid() is false, and
     * INTEGER_EDIT text passes through unchanged.
     */
    private String stripSymbol(String name) {
        if (inputType == ValueType.INTEGER_EDIT) { return name; }
        else if (view.isValid()) { return name.replace(percentSymbol, ""); }
        else { return name.replace(currencySymbol, ""); }
    }

    @Override
    public void onDone() {
        view.showSaveButton();
    }

    /**
     * Dual types resolve by the same view.isValid() test as stripSymbol, so the stripped symbol
     * and the reported type always agree.
     */
    private ValueType resolveInputType() {
        if (!inputType.isDual()) { return inputType; }
        else if (view.isValid()) { return ValueType.PERCENT; }
        else { return ValueType.CURRENCY_AMOUNT; }
    }
}
