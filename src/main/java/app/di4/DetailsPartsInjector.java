/*
 * Declares injection of a TaxRateEditActivity; Factory.create builds the PartsDetailsComponent
 * implementation from the given AppComponent.
 */
package app.di4;

import app.di.AppComponent;
import com.briratro.work.ui.details.edit.parts.TaxRateEditActivity;

public interface DetailsPartsInjector {
  void injectPartsDetails(TaxRateEditActivity activity);

  final class Factory {
    public static DetailsPartsInjector create(final AppComponent dataComponent) {
      return PartsDetailsComponent.builder().appComponent(dataComponent).build();
    }
  }
}
