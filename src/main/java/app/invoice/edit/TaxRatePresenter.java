/*
 * Feeds a TaxRatesView the active tax rates plus a leading entry built from the given tax name,
 * and picks which id to preselect. onEdit stores the view and the name that buildNoneRate and
 * later callbacks use, so it must be called first.
 */
package app.invoice.edit;

import com.briratro.work.data.model.TaxRate;

import app.partedit.PartsListener;
import app.partedit.TaxRatesView;
import app.work.repository.TaxRateModel;
import app.util2.Logger2;

import java.util.List;

public class TaxRatePresenter implements PartsListener {

    private static final String TAG = "x6.y";

    TaxRateModel model;

    private TaxRatesView view;
    private Integer selectedRate;
    private String taxName;

    public TaxRatePresenter(TaxRateModel model) {
        this.model = model;
    }

    @Override
    public void onEdit(TaxRatesView view, Integer taxRateId, String taxName) {
        this.taxName = taxName;
        setView(view);

        selectedRate = taxRateId;

        List<TaxRate> activeRates = buildRateList();

        view.setTaxRates(activeRates, findSelectedRate(activeRates, selectedRate));
        view.hideSaveButton();
    }

    private Integer findSelectedRate(List<TaxRate> activeRates, Integer selectedRate) {

        // Fallback order: the requested id if matchesRate finds it among the listed rates, else
        // the id from the TaxRate::isDefault chain when c() reports one, else null.
        if (selectedRate == null) { return null; }

        boolean selectedRateIsActive = s0.g_2.k0(activeRates)
                .W(r -> matchesRate(selectedRate, r))
                .e0().c();

        if (selectedRateIsActive) { return selectedRate; }

        s0.f_2<TaxRate> defaultRate = s0.g_2.k0(activeRates)
                .W(TaxRate::isDefault)
                .e0();

        if (defaultRate.c()) { return defaultRate.b().getId(); }

        return null;
    }

    private List<TaxRate> buildRateList() {
        List<TaxRate> activeRates = s0.g_2.k0(model.getTaxRates())
                .W(TaxRate::isActive)
                .p0(TaxRate::getRate)
                .v(s0.b_2.c());

        // The leading entry is inserted at index 0 after the chain runs, so the list returned by
        // v(...) must accept add.
        activeRates.add(0, buildNoneRate());
        return activeRates;
    }

    private TaxRate buildNoneRate() {
        return new TaxRate(null, taxName, null, false, true);
    }

    /**
     * Checks the rate's id for null first, so entries without an id, such as the leading one,
     * never match.
     */
    private static boolean matchesRate(Integer selectedRate, TaxRate taxRate) {
        return taxRate.getId() != null &&
                taxRate.getId().equals(selectedRate);
    }

    @Override
    public void onRemove(Integer affectedItem) {
        Logger2.warn(TAG, "Tax Rate selected " + affectedItem);
        view.setSelectedRate(affectedItem);
    }

    @Override
    public void onAdd() {
        model = null;
    }

    void setView(TaxRatesView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        view.showSaveButton();
    }
}
