/*
 * Screen for editing one numeric value that can be a percentage or an amount, working with a
 * PartEditListener presenter obtained through EditPartInjector. initViews must run after every
 * view field is bound: it injects the presenter, sets the title and radio labels, passes editMode
 * to presenter.onAction and asks for the keyboard. The PartEditView overrides below reset the
 * input field, swap between amountWatcher and percentWatcher, toggle the currency and percent
 * labels, and check radio buttons. setValue returns the value and its ValueType ordinal to the
 * caller and finishes.
 */
package com.briratro.work.ui.details.edit.parts;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.ui.BaseActivity;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.ui.common.widget.EditButtonsView;
import com.briratro.work.ui.common.widget.EditButtonsView.EditButtonsListener;

import app.di4.EditPartInjector;

import java.text.DecimalFormatSymbols;

import app.partedit.PartEditListener;
import app.partedit.PartEditView;
import app.partedit.ValueType;

import app.util2.SimpleTextWatcher;

public class NumberEditBaseActivity extends BaseActivity implements PartEditView, EditButtonsListener {

    /**
     * Once showEmpty or discard attaches it, every text change calls presenter.onDone, so
     * presenter must still be set; onDestroy clears presenter after presenter.onCancel.
     */
    private SimpleTextWatcher changeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            presenter.onDone();
        }
    };
    /**
     * Holds a ValueType ordinal; isPercentInitially unboxes it, so a null here throws
     * NullPointerException there.
     */
    public Integer editMode;
    public Integer titleResId;
    public String initialValue;
    public EditButtonsView editControls;
    public RadioButton percentageRadio;
    public RadioButton amountRadio;
    public TextView titleView;
    public RadioGroup radioGroup;
    public TextView currencySymbolView;
    public EditText amountEditText;
    public TextView percentageSymbolView;
    public View saveButton;
    public PartEditListener presenter;
    /**
     * swapTextWatcher attaches one of these two watchers to amountEditText and removes the other.
     */
    public TextWatcher amountWatcher;
    public TextWatcher percentWatcher;
    public String currencySymbol;
    public DecimalFormatSymbols decimalSymbols;

    void initViews() {
        // The presenter must exist before onAction below, and its injector is built from
        // saveButton and amountEditText, which are already bound when initViews is called from
        // onViewChanged.
        initPresenter();
        editControls.setOnEditButtonsClick(this);
        // titleResId is unboxed to an int resource id; a missing title extra leaves it null and
        // this line throws.
        titleView.setText(titleResId);
        percentageRadio.setText(R.string.details_parts_discount_radio_percent_title);
        amountRadio.setText(R.string.details_parts_discount_radio_amount_title);
        presenter.onAction(this, editMode);
        configureSoftInput();
    }

    @Override
    public void onDestroy() {
        editControls.setOnClickListener(null);
        // Removing a watcher that is not attached does nothing, so both watchers can be removed
        // without tracking which one is active.
        amountEditText.removeTextChangedListener(amountWatcher);
        amountEditText.removeTextChangedListener(percentWatcher);

        // onCancel runs before presenter is cleared so the presenter is still reachable during its
        // own teardown.
        presenter.onCancel();
        presenter = null;
        amountWatcher = null;
        percentWatcher = null;

        editControls = null;
        percentageRadio = null;
        amountRadio = null;
        titleView = null;
        radioGroup = null;

        amountEditText = null;
        super.onDestroy();
    }

    private void configureSoftInput() {
        // Requests that the soft keyboard be shown when this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Removal runs before adding; addTextChangedListener does not skip duplicates, so enabling the
     * same watcher twice in a row leaves two copies attached.
     */
    protected void swapTextWatcher(TextWatcher enable, TextWatcher disable) {
        amountEditText.removeTextChangedListener(disable);
        amountEditText.addTextChangedListener(enable);
    }

    private void hideCurrencySymbol() {
        currencySymbolView.setVisibility(View.GONE);
    }

    private void resetAmountField(String hint) {
        // Clearing the text notifies whichever watcher is attached at that moment; the show*Input
        // methods swap watchers before calling this, so the newly attached watcher sees the clear.
        amountEditText.setText("");
        setAmountHint(hint);
        amountEditText.requestFocus();
    }

    private void showCurrencySymbol() {
        currencySymbolView.setText(currencySymbol);
        currencySymbolView.setVisibility(View.VISIBLE);
    }

    private void showPercentInput(String hint) {
        attachPercentWatcher();
        hidePercentSymbol();
        showCurrencySymbol();
        resetAmountField(hint);
    }

    private void hidePercentSymbol() {
        percentageSymbolView.setVisibility(View.GONE);
    }

    private void showCurrencyInput(String hint) {
        attachAmountWatcher();
        hideCurrencySymbol();
        showPercentSymbol();
        resetAmountField(hint);
    }

    private boolean isPercentInitially() {
        // Example: with editMode equal to ValueType.PERCENT.ordinal(), this returns true;
        // PartEditActivity sends type.ordinal() as the mode.
        return editMode == ValueType.PERCENT.ordinal();
    }

    private boolean isRadioGroupVisible() {
        return radioGroup.getVisibility() == View.VISIBLE;
    }

    private boolean isPercentRadioChecked() {
        return radioGroup.getCheckedRadioButtonId() == R.id.details_parts_number_edit_percentage_rb;
    }

    private void showPercentSymbol() {
        // getPercent returns a char for the locale decimalSymbols was built for, and
        // String.valueOf turns it into the label text.
        percentageSymbolView.setText(String.valueOf(decimalSymbols.getPercent()));
        percentageSymbolView.setVisibility(View.VISIBLE);
    }

    private void setAmountHint(String hint) {
        amountEditText.setHint(hint);
    }

    private void attachAmountWatcher() {
        swapTextWatcher(amountWatcher, percentWatcher);
    }

    protected void attachPercentWatcher() {
        swapTextWatcher(percentWatcher, amountWatcher);
    }

    @Override
    public void save() {
        radioGroup.setVisibility(View.VISIBLE);
    }

    protected void initPresenter() {
        createPresenterInjector().injectPart(this);
    }

    protected EditPartInjector createPresenterInjector() {
        // inputType() lets a subclass change the input type passed to the injector without
        // replacing this method.
        return EditPartInjector.Factory.get(ThorApplication.getInstance().getAppComponent(), saveButton, amountEditText, inputType());
    }

    protected int inputType() {
        // Default input class is numeric.
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public void showMessage(String message) {
        showCurrencyInput(message);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    public void setValue(String value, ValueType valueType) {
        // The result reuses the launching intent, so its original extras return to the caller
        // along with FINAL_EDIT_MODE and EDITED_AMOUNT; PartEditActivity reads EDITED_AMOUNT for
        // every numeric field and FINAL_EDIT_MODE for DISCOUNT only.
        Intent data = getIntent();
        data.putExtra("FINAL_EDIT_MODE", valueType.ordinal());
        data.putExtra("EDITED_AMOUNT", value);

        // The result has to be set before finish() for the caller to receive RESULT_OK with this
        // data.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void hideSaveButton() {
        saveButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmpty() {
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // getInstance(false, false) accepts only the digits 0 to 9, with no sign and no decimal
        // separator.
        amountEditText.setKeyListener(DigitsKeyListener.getInstance(false, false));
        amountEditText.setText(initialValue);
        // Moves the cursor to the end; for an initialValue of "12" the selection is 2.
        amountEditText.setSelection(initialValue.length());
        // The watcher is added after setText, so filling in the initial value does not call
        // presenter.onDone.
        amountEditText.addTextChangedListener(changeWatcher);
        amountEditText.requestFocus();
    }

    @Override
    public void onSave() {
        String text = amountEditText.getText().toString();
        // Takes the current text as typed and passes it to presenter.onNameChanged.
        presenter.onNameChanged(text);
    }

    @Override
    public void discard() {
        amountEditText.setText(initialValue);
        amountEditText.setSelection(initialValue.length());
        // Both watchers are added after the initial text is restored, so the restore itself
        // triggers neither of them.
        amountEditText.addTextChangedListener(changeWatcher);
        amountEditText.addTextChangedListener(percentWatcher);
        amountEditText.requestFocus();
    }

    @Override
    public void showProgress() {
        // With no listener, later checks made by clearErrors or showDialog do not reach the
        // presenter until setTypeListener sets one again.
        radioGroup.setOnCheckedChangeListener(null);
    }

    @Override
    public void setTypeListener(RadioGroup.OnCheckedChangeListener ccl) {
        radioGroup.setOnCheckedChangeListener(ccl);
    }

    @Override
    public void hideProgress() {
        // The field is cleared and initialValue is used as its hint.
        showCurrencyInput(initialValue);
    }

    @Override
    public void clearErrors() {
        // Checking a radio button notifies the group listener set through setTypeListener, if one
        // is set.
        percentageRadio.setChecked(true);
    }

    @Override
    public void showSaveButton() {
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeView() {
        showPercentInput(initialValue);
    }

    @Override
    public void showTitle(String hint) {
        showPercentInput(hint);
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void showDialog() {
        amountRadio.setChecked(true);
    }

    @Override
    public boolean isValid() {
        // When the radio group is visible (save() makes it visible), the checked radio decides;
        // otherwise the launch mode decides. Example: group hidden and editMode equal to PERCENT's
        // ordinal gives true.
        if (isRadioGroupVisible()) {
            return isPercentRadioChecked();
        } else {
            return isPercentInitially();
        }
    }
}
