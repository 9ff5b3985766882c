/*
 * Builds an AddressListPresenter over an AddressSource through
 * AddressModule.provideAddressListPresenter and returns the module's result.
 */
package app.di2;

import app.address.AddressSource;
import app.address.ui.AddressListPresenter;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class AddressListPresenterFactory implements b_2<AddressListPresenter> {
  public static AddressListPresenter create(AddressModule module, AddressSource addressSource) {
    return d_2.e(module.provideAddressListPresenter(addressSource));
  }
}
