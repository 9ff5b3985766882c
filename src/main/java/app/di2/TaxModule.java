package app.di2;

import app.fieldpresenters.TaxRateFormatter;
import app.partedit.TaxFormatter;
import app.work.repository.TaxRateModel;

/**
 * Module that provides the tax formatter.
 */
public class TaxModule {
  /**
   * The TaxRateFormatter is bound to the given TaxRateModel and exposed as TaxFormatter.
   */
  TaxFormatter provideTaxFormatter(TaxRateModel taxRateModel) {
    return new TaxRateFormatter(taxRateModel);
  }
}
