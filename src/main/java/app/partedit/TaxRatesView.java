/*
 * View contract for listing TaxRate entries with an optional selected id.
 */
package app.partedit;

import app.base.BaseView;
import com.briratro.work.data.model.TaxRate;
import java.util.List;

public interface TaxRatesView extends BaseView {

    void setTaxRates(List<TaxRate> data, Integer selection);

    void setSelectedRate(Integer id);

}
