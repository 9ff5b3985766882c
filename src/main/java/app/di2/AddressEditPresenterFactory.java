/*
 * Builds an AddressEditPresenter over an AddressSource through AddressModule, handing the module's
 * result through d_2.e before returning it.
 */
package app.di2;

import app.address.AddressSource;
import app.address.ui.AddressEditPresenter;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class AddressEditPresenterFactory implements b_2<AddressEditPresenter> {
  public static AddressEditPresenter create(AddressModule module, AddressSource addressSource) {
    return d_2.e(module.provideAddressEditPresenter(addressSource));
  }
}
