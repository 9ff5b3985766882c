/*
 * Wires the billing screens' presenters from the application component and three modules that the
 * builder creates. Each inject call builds its presenter's whole dependency chain again through
 * the private create methods, and this class keeps no instance between targets or between calls.
 * The preview activity needs the most: an invoice contract, a repository, and a sync contract that
 * builds its own repository and config. A component can only be built after an AppComponent has
 * been given to the builder.
 */
package app.di4;

import com.briratro.work.ui.details.billing.BillingPreviewActivity;
import com.briratro.work.ui.details.billing.BillingPreviewActivityInjector;
import com.briratro.work.ui.details.billing.BillingPreviewFragment;
import com.briratro.work.ui.details.billing.BillingPreviewFragmentInjector;

import app.contracts.InvoiceContract;
import app.contracts.JobDetailsSyncContract;
import app.di.AppComponent;
import app.di.provider.Preconditions;
import app.di2.CardFactory;
import app.di2.ConfigProvider;
import app.di2.CoreFactory;
import app.di2.CoreModule;
import app.di2.JobDetailsSyncContractFactory;
import app.di2.MapPresenterFactory;
import app.di2.ReportProvider;
import app.di2.RoutePresenterFactory;
import app.di2.SettingsProvider;
import app.di2.StorageModule;
import app.di2.TemplateSyncFactory;
import app.di5.PreferenceFactory;
import app.di5.SettingsModule;
import app.invoice.details.BillingFragment;
import app.work.repository.Repository;
import editnote.ui.EditNoteActivityInjector;

/**
 * The billing screens' component: the invoice preview and its fragment, and the invoice note
 * editor, each over an invoice contract of its own.
 */
public final class BillingInjectorComponent implements BillingComponent {

    private final CoreModule coreModule;

    private final StorageModule storageModule;

    private final SettingsModule settingsModule;

    private final AppComponent appComponent;

    private BillingInjectorComponent(CoreModule coreModule, StorageModule storageModule,
            SettingsModule settingsModule, AppComponent appComponent) {
        this.coreModule = coreModule;
        this.storageModule = storageModule;
        this.settingsModule = settingsModule;
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the contract from the core module, five values read from the app component and a
     * repository from the di2 RepositoryFactory; each inject method calls this again.
     */
    private InvoiceContract createInvoiceContract() {
        return CoreFactory.create(coreModule,
                Preconditions.checkComponentReturn(appComponent.clientId()),
                Preconditions.checkComponentReturn(appComponent.featureStore()),
                app.di2.RepositoryFactory.create(coreModule),
                Preconditions.checkComponentReturn(appComponent.jobQueue()),
                Preconditions.checkComponentReturn(appComponent.authStore()));
    }

    /**
     * This is the di5 RepositoryFactory, not the di2 one used above, and it is given a preference
     * value that PreferenceFactory makes from the app context.
     */
    private Repository createRepository() {
        return app.di5.RepositoryFactory.provide(settingsModule, PreferenceFactory.provide(settingsModule,
                Preconditions.checkComponentReturn(appComponent.context())));
    }

    /**
     * ConfigProvider.provide runs twice here, once directly and once for the template sync, and
     * createRepository runs here in addition to its direct call in inject(BillingPreviewActivity).
     */
    private JobDetailsSyncContract createSyncContract() {
        return JobDetailsSyncContractFactory.create(storageModule, ConfigProvider.provide(storageModule),
                createRepository(), ReportProvider.provide(storageModule), SettingsProvider.provide(storageModule),
                TemplateSyncFactory.provide(storageModule,
                        Preconditions.checkComponentReturn(appComponent.syncStrategy()),
                        ConfigProvider.provide(storageModule)));
    }

    @Override
    public void inject(BillingPreviewFragment billingPreviewFragment) {
        BillingPreviewFragmentInjector.injectPresenter(billingPreviewFragment,
                CardFactory.create(coreModule, createInvoiceContract()));
    }

    @Override
    public void inject(BillingFragment billingFragment) {
        // BillingFragment is filled through the note editor's injector, with a presenter from
        // MapPresenterFactory over a freshly built invoice contract.
        EditNoteActivityInjector.injectPresenter(billingFragment,
                MapPresenterFactory.create(coreModule, createInvoiceContract()));
    }

    @Override
    public void inject(BillingPreviewActivity billingPreviewActivity) {
        BillingPreviewActivityInjector.injectPresenter(billingPreviewActivity,
                RoutePresenterFactory.create(coreModule, createInvoiceContract(), createRepository(),
                        createSyncContract()));
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Modules are always created here because the builder takes none; only appComponent must
         * be set, and it is checked before the component is constructed.
         */
        public BillingComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BillingInjectorComponent(new CoreModule(), new StorageModule(), new SettingsModule(),
                    appComponent);
        }
    }
}
