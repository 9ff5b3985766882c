/*
 * Shows tax rates as radio buttons and returns the chosen rate's id to the caller as an activity
 * result. Once setupViews has run, initView wires the edit buttons and group listener, then starts
 * the presenter with the preselected id and name. The presenter answers through setTaxRates and
 * the save-button show and hide calls. Check changes and the save press go to the presenter, which
 * ends the screen through setSelectedRate. The taxRates list is shared between setTaxRates and
 * onSave, because each button id is an index into it.
 */
package com.briratro.work.ui.details.edit.parts;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.TaxRate;
import com.briratro.work.ui.common.widget.EditButtonsView;

import app.base.ui.BaseActivity;
import app.di4.DetailsPartsInjector;
import app.partedit.PartsListener;
import app.partedit.TaxRatesView;
import app.platform.UiUtils;

import java.math.BigDecimal;
import java.util.List;

public class TaxRateEditActivity extends BaseActivity implements TaxRatesView, EditButtonsView.EditButtonsListener {

    /**
     * Id of the rate to preselect, passed to the presenter in initView.
     */
    Integer selectedTaxRateId;

    RadioGroup rateGroup;

    /**
     * Label shown for the entry whose name matches it; also passed to the presenter and compared
     * in isCurrentRate.
     */
    String taxRateName;

    EditButtonsView editButtons;

    TextView titleView;

    PartsListener presenter;

    /**
     * Holds the rates last given to setTaxRates; onSave indexes it by checked button id, and
     * onDestroy clears it.
     */
    private List<TaxRate> taxRates = null;

    /**
     * Shows taxRateName instead of the rate's own text, and checks the button only when the rate
     * has no id.
     */
    private void bindNoTaxRate(TaxRate taxRate, RadioButton button) {
        button.setText(taxRateName);
        button.setChecked(taxRate.getId() == null);
    }

    /**
     * The label is formatted from the rate value and name; equals compares Integer values, so id 7
     * against selectedRatePk 7 checks the button.
     */
    private void bindTaxRate(Integer selectedRatePk, TaxRate taxRate, RadioButton button) {
        button.setText(UiUtils.formatTaxRate(BigDecimal.valueOf(taxRate.getRate().doubleValue()), taxRate.getName()));
        button.setChecked(taxRate.getId().equals(selectedRatePk));
    }

    @Override
    public void onSave() {
        // The checked button id is a position in taxRates, so id 2 picks the third rate, whose id
        // goes to the presenter.
        int checkedRadioButtonId = rateGroup.getCheckedRadioButtonId();
        TaxRate taxRate = taxRates.get(checkedRadioButtonId);
        Integer pkId = taxRate.getId();
        presenter.onRemove(pkId);
    }

    @Override
    public void setSelectedRate(Integer pkId) {
        // Reuses the launching intent as the result, so the caller reads the id under
        // SELECTED_TAX_RATE; finish runs after the result is set.
        Intent intent = getIntent();
        intent.putExtra("SELECTED_TAX_RATE", pkId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void initView() {
        editButtons.setOnEditButtonsClick(this);
        rateGroup.setOnCheckedChangeListener(
                this::onRateChecked);
        // Listeners are attached before the presenter is started with the preselected id and name.
        presenter.onEdit(this, selectedTaxRateId, taxRateName);
        titleView.setText(R.string.details_part_edit_tax_rate_title);
    }

    @Override
    public void onDestroy() {
        // Tells the presenter first, then drops the edit button listener and the rate list before
        // the base teardown.
        presenter.onAdd();
        editButtons.setOnClickListener(null);
        taxRates = null;
        super.onDestroy();
    }

    @Override
    public void setTaxRates(List<TaxRate> taxRates, Integer selectedRatePk) {
        this.taxRates = taxRates;
        int i = 0;
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        for (TaxRate rate : taxRates) {
            // Inflates without attaching to rateGroup; the button is added explicitly after
            // binding.
            RadioButton button = (RadioButton) inflater.inflate(R.layout.main_radio_button, rateGroup, false);
            // the button id is the rate's index in taxRates, read back in onSave()
            button.setId(i++);
            // A rate whose name equals taxRateName gets the no-rate binding; every other rate uses
            // its formatted value and the selected id.
            if (isCurrentRate(rate)) {
                bindNoTaxRate(rate, button);
            } else {
                bindTaxRate(selectedRatePk, rate, button);
            }
            rateGroup.addView(button);
        }
    }

    private boolean isCurrentRate(TaxRate rate) {
        return rate.getName().equals(taxRateName);
    }

    private void onRateChecked(RadioGroup group, int checkedId) {
        // Any change of checked button, whatever its id, only notifies the presenter.
        presenter.onRefresh();
    }

    @Override
    protected void setupViews() {
        // Requests injection into this activity from a component built on the application's app
        // component.
        DetailsPartsInjector.Factory.create(ThorApplication.getInstance().getAppComponent()).injectPartsDetails(this);
    }

    @Override
    public void hideSaveButton() {
        editButtons.setSaveButtonVisible(false);
    }

    @Override
    public void onCancel() {
        // Closes without setting a result.
        finish();
    }

    @Override
    public void showSaveButton() {
        editButtons.setSaveButtonVisible(true);
    }
}
