/*
 * Static provider of the tax-rate editor's presenter, typed as PartsListener and built by
 * AddressModule over the stored tax rates.
 */
package app.di2;

import app.partedit.PartsListener;
import app.work.repository.TaxRateModel;

public final class AddressProviderFactory implements xc.b_2<PartsListener> {
  /**
   * The tax-rate editor's presenter from AddressModule.provideTaxRatePresenter.
   */
  public static PartsListener provide(AddressModule module, TaxRateModel taxRateModel) {
    return xc.d_2.e(module.provideTaxRatePresenter(taxRateModel));
  }
}
