/*
 * Supplies the tax-rate edit screen: injectPartsDetails hands TaxRateEditActivity a PartsListener
 * that AddressProviderFactory builds from the AddressModule and a RepositoryFactory2 value from
 * the DatabaseModule. Both modules are kept in fields and reused by every inject, while the
 * listener is rebuilt on each call. Instances come from builder(), which requires an AppComponent.
 */
package app.di4;

import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di2.AddressModule;
import app.di2.AddressProviderFactory;
import app.di5.DatabaseModule;
import app.di5.RepositoryFactory2;
import app.partedit.PartsListener;
import com.briratro.work.ui.details.edit.parts.TaxRateEditActivity;
import com.briratro.work.ui.details.edit.parts.TaxRateEditInjector;

public final class PartsDetailsComponent implements DetailsPartsInjector {
  private final AddressModule addressModule;

  private final DatabaseModule databaseModule;

  private final PartsDetailsComponent self;

  /**
   * Only the two modules are stored; the listener graph draws nothing from the AppComponent.
   */
  private PartsDetailsComponent(AddressModule addressModule, DatabaseModule databaseModule,
      AppComponent appComponent) {
    this.self = this;
    this.addressModule = addressModule;
    this.databaseModule = databaseModule;
  }

  public static PartsDetailsComponent.Builder builder() {
    return new Builder();
  }

  private PartsListener partsDetailsHelper() {
    return AddressProviderFactory.provide(addressModule, RepositoryFactory2.provide(databaseModule));
  }

  private TaxRateEditActivity injectPartsDetailsEdit(TaxRateEditActivity instance) {
    TaxRateEditInjector.injectPresenter(instance, partsDetailsHelper());
    return instance;
  }

  @Override
  public void injectPartsDetails(TaxRateEditActivity activity) {
    injectPartsDetailsEdit(activity);
  }

  public static final class Builder {
    private AddressModule addressModule;

    private DatabaseModule databaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both modules default to new instances, and a repeated build on the same Builder reuses them;
     * appComponent has no default and is handed to checkBuilderRequirement.
     */
    public DetailsPartsInjector build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PartsDetailsComponent(addressModule, databaseModule, appComponent);
    }

    public PartsDetailsComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
