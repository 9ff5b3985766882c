package app.di2;

import app.address.AddressSource;
import app.analytics.EventListener;
import app.work.repository.OnboardingPreferences;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for AddressSource, built by AddressModule from a boolean flag store and the event
 * listener.
 */
public final class AddressFactory implements b_2<AddressSource> {
  public static AddressSource create(
      AddressModule module,
      OnboardingPreferences<Boolean> flagStore,
      EventListener eventListener
  ) {
    return d_2.e(module.provideAddressSource(flagStore, eventListener));
  }
}
