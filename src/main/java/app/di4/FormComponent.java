/*
 * Builds presenters for the job-details edit screens and hands each to its activity. Seven inject
 * overloads, one per activity type, each call a matching injector with a presenter assembled by
 * the private helper methods. The constructor stores six modules and the AppComponent, then
 * initialize creates the ten Provider fields once; these are the only state shared between inject
 * calls. Seven of them are nested wrappers that call an AppComponent accessor on each get().
 * Helpers pass most providers through SingleInstanceProvider.asLazy, fetch other dependencies
 * straight from the AppComponent, and run their factories again on every call.
 */
package app.di4;

import android.content.Context;

import app.di.AppComponent;
import javax.inject.Provider;
import app.di.provider.Preconditions;
import app.di.provider.SingleInstanceProvider;
import app.di2.DataModule;
import app.di2.MediaCallbackFactory;
import app.di2.MultiChoiceFieldPresenterFactory;
import app.di2.RecordCacheProviderFactory;
import app.di2.RecordServiceFactory;
import app.di2.RecordSourceFactory;
import app.di2.RecordStoreFactory;
import app.di2.JobListProvider;
import app.di2.SyncerFactory;
import app.di2.VehicleProvider;
import app.di2.DriverProvider;
import app.di2.SyncProvider;
import app.di2.TaskCacheFactory;
import app.di2.SignatureFactory;
import app.di5.ConnectorFactory;
import app.di5.DatabaseModule;
import app.di5.PreferenceFactory;
import app.di5.RepositoryFactory;
import app.di5.RepositoryFactory2;
import app.di5.RepositoryProvider;
import app.di5.ReportFactory;
import app.di5.ReportModule;
import app.di5.SettingsFactory2;
import app.di5.SettingsModule;
import app.di5.SyncModule;
import app.di5.SyncModule2;
import app.data.updates.CustomFieldsUpdatesDao;
import app.data.updates.JobDetailsSignatureUpdatesDao;
import app.data.updates.PartUpdatesDao;
import app.jobdetails2.PartCostCalculator;
import loading.DataLoader;
import app.fieldupdates.FieldUpdater;
import app.fieldupdates.ChoiceFieldUpdater;
import app.fieldupdates.RecordStore;
import app.contracts.CompletedWorkContract;
import app.callback3.MediaCallback;
import choice.ChoiceFieldContract;
import editnote.EditNotePresenter;
import app.invoice.edit.PartEditPresenter;
import presentation.DetailsEditSignaturePresenter;
import app.invoice.edit.MultiChoiceFieldPresenter;
import app.invoice.edit.PartValidator;
import app.invoice.edit.TextFieldPresenter;
import app.ui.callbacks.PartEditView;
import app.work.repository.JobDetailsRepository;
import app.work.repository.Repository;
import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import sync.Context2;
import com.briratro.work.ui.details.edit.checkbox.DetailsCustomFieldCheckboxActivityBase;
import com.briratro.work.ui.details.edit.checkbox.DetailsCustomFieldCheckboxInjector;
import com.briratro.work.ui.details.edit.dropdown.DetailsEditCustomFieldDropdownActivityBase;
import com.briratro.work.ui.details.edit.dropdown.DetailsEditCustomFieldDropdownInjector;
import com.briratro.work.ui.details.edit.freetext.DetailsEditFreeTextBase;
import com.briratro.work.ui.details.edit.freetext.DetailsEditFreeTextBinder;
import com.briratro.work.ui.details.edit.parts.PartEditActivity;
import com.briratro.work.ui.details.edit.parts.PartEditInjector;
import com.briratro.work.ui.details.edit.signature.DetailsEditSignatureBaseActivity;
import com.briratro.work.ui.details.edit.signature.DetailsEditSignatureInjector;
import com.briratro.work.ui.details.parts.search.DetailsPartsSearchBaseActivity;
import com.briratro.work.ui.details.parts.search.DetailsPartsSearchInjector;
import editnote.ui.EditNoteActivity;
import editnote.ui.EditNoteActivityInjector;

public final class FormComponent implements DetailsEditComponent {
  /**
   * Provider fields stay null until initialize runs at the end of the constructor; the helpers
   * that read them are reached only through inject, after construction.
   */
  private Provider<JobDetailsSignatureUpdatesDao> searchProvider;

  private Provider<JobDetailsRepository> signatureProvider;

  private Provider<Context2> dropdownProvider;

  private Provider<ReportConfig> flagProvider;

  private Provider<CustomFieldsUpdatesDao> checkboxProvider;

  private Provider<Context> contextProvider;

  /**
   * Built from contextProvider in initialize and consumed only by partsProvider; it is a different
   * source from the contextHolder2() method, which uses SettingsFactory2 with the DatabaseModule.
   */
  private Provider<StringSetting> contextHolder;

  private Provider<Repository> partsProvider;

  private Provider<PartUpdatesDao> gatewayProvider;

  private Provider<TaxRateModel> editorProvider;

  private final FormComponent self;

  /**
   * The app.di2.DataModule, which most presenter factories below receive first.
   */
  private final DataModule appModule;

  /**
   * Holds the AppComponent rather than a module; initialize hands this same reference to each
   * nested provider, and the helpers call its accessors directly.
   */
  private final AppComponent dataModule;

  private final SyncModule2 stateModule;

  private final ReportModule networkModule;

  private final SettingsModule uiModule;

  private final DatabaseModule serviceModule;

  private final SyncModule viewModule;

  private FormComponent(DataModule appModule, SyncModule viewModule, DatabaseModule serviceModule,
      ReportModule networkModule, SettingsModule uiModule, SyncModule2 stateModule,
      AppComponent dataModule) {
    this.self = this;
    this.appModule = appModule;
    this.viewModule = viewModule;
    this.serviceModule = serviceModule;
    this.networkModule = networkModule;
    this.uiModule = uiModule;
    this.stateModule = stateModule;
    this.dataModule = dataModule;
    // Runs after every field is assigned; it works from its parameters, and all later helper calls
    // depend on the Provider fields it fills.
    initialize(appModule, viewModule, serviceModule, networkModule, uiModule, stateModule, dataModule);
  }

  public static FormComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Reads the AppComponent context on each call; partsHelper passes the result as its
   * StringSetting argument.
   */
  private StringSetting contextHolder2() {
    return SettingsFactory2.provide(serviceModule, Preconditions.checkComponentReturn(dataModule.context()));
  }

  /**
   * Builds the PartCostCalculator that checkboxHelper hands to SyncProvider.
   */
  private PartCostCalculator gateway2() {
    // Wraps editorProvider, the RepositoryFactory2 provider created in initialize.
    final wc.a_2<TaxRateModel> taxRates = SingleInstanceProvider.asLazy(editorProvider);
    // The anonymous class adapts taxRates to the app.di.lazy.Provider type, so taxRates.get() runs
    // only when the calculator calls get(), not while gateway2 runs. app.di5.SyncerFactory is
    // written out because the imported SyncerFactory is the app.di2 class used by
    // signatureService.
    return app.di5.SyncerFactory.provide(viewModule, new app.di.lazy.Provider<TaxRateModel>() {
      @Override
      public TaxRateModel get() {
        return taxRates.get();
      }
    });
  }

  /**
   * Presenter chain: SignatureFactory over taskCache2's MediaCallback, which takes lazy
   * event-store, clientId and storage providers plus the event bus, auth store and a SyncModule2
   * connector.
   */
  private DetailsEditSignatureBaseActivity injectSignatureEdit(
      DetailsEditSignatureBaseActivity instance) {
    DetailsEditSignatureInjector.injectPresenter(instance, signRepo());
    return instance;
  }

  /**
   * EditNoteActivity gets the VehicleProvider presenter over signatureService's FieldUpdater,
   * which reads feature store, storage and auth store directly from the AppComponent.
   */
  private EditNoteActivity injectSignature(EditNoteActivity instance) {
    EditNoteActivityInjector.injectPresenter(instance, signatureHelper());
    return instance;
  }

  /**
   * PartEditActivity gets the DriverProvider presenter from partsHelper.
   */
  private PartEditActivity injectPartsEdit(PartEditActivity instance) {
    PartEditInjector.setPresenter(instance, partsHelper());
    return instance;
  }

  private DetailsPartsSearchBaseActivity injectPartsSearch(DetailsPartsSearchBaseActivity instance) {
    DetailsPartsSearchInjector.injectPresenter(instance, searchHelper());
    return instance;
  }

  /**
   * Combines AppComponent storage and preferences through the ReportModule; searchHelper is its
   * only caller.
   */
  private DataLoader gatewayHelper() {
    return ReportFactory.provide(networkModule, Preconditions.checkComponentReturn(dataModule.storage()), Preconditions.checkComponentReturn(dataModule.preferences()));
  }

  /**
   * Checkbox screen presenter; it gets its own ChoiceFieldUpdater from recordCache2, separate from
   * the one dropdownHelper builds.
   */
  private MultiChoiceFieldPresenter repository() {
    return MultiChoiceFieldPresenterFactory.create(appModule, recordCache2());
  }

  /**
   * recordCache and recordCache2 take the same four sources: the lazy clientId, backend and
   * storage providers plus the auth store. They go through different factories and return
   * different types; editor uses this one, while repository and dropdownHelper use the other.
   */
  private RecordStore recordCache() {
    return RecordStoreFactory.create(appModule, SingleInstanceProvider.asLazy(signatureProvider), SingleInstanceProvider.asLazy(checkboxProvider), SingleInstanceProvider.asLazy(dropdownProvider), Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private TextFieldPresenter editor() {
    return RecordCacheProviderFactory.create(appModule, recordCache());
  }

  private ChoiceFieldUpdater recordCache2() {
    return RecordServiceFactory.create(appModule, SingleInstanceProvider.asLazy(signatureProvider), SingleInstanceProvider.asLazy(checkboxProvider), SingleInstanceProvider.asLazy(dropdownProvider), Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * Passes the AppComponent clientId and vehicleStore directly, while elsewhere the same accessors
   * are reached lazily through signatureProvider and gatewayProvider.
   */
  private PartEditView searchHelper() {
    return JobListProvider.provide(appModule, SingleInstanceProvider.asLazy(flagProvider), gatewayHelper(), Preconditions.checkComponentReturn(dataModule.clientId()), Preconditions.checkComponentReturn(dataModule.vehicleStore()), Preconditions.checkComponentReturn(dataModule.dispatcher()));
  }

  private ChoiceFieldContract dropdownHelper() {
    return RecordSourceFactory.create(appModule, recordCache2());
  }

  /**
   * The app.di2 SyncerFactory, not the app.di5 one named in gateway2.
   */
  private FieldUpdater signatureService() {
    return SyncerFactory.create(appModule, Preconditions.checkComponentReturn(dataModule.featureStore()), Preconditions.checkComponentReturn(dataModule.storage()), Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  private EditNotePresenter signatureHelper() {
    return VehicleProvider.provide(appModule, signatureService());
  }

  /**
   * Every argument is rebuilt per call: repository2 wraps the lazy partsProvider, checkboxHelper
   * assembles the completed-work contract, contextHolder2 reads the context, and TaskCacheFactory
   * takes only appModule.
   */
  private PartEditPresenter partsHelper() {
    return DriverProvider.provide(appModule, repository2(), checkboxHelper(), contextHolder2(), TaskCacheFactory.create(appModule));
  }

  /**
   * Takes the lazy providers for vehicleStore, storage, preferences and clientId in that order,
   * then a RepositoryFactory2 value from the DatabaseModule, the calculator from gateway2 and the
   * auth store.
   */
  private CompletedWorkContract checkboxHelper() {
    return SyncProvider.provide(appModule, SingleInstanceProvider.asLazy(gatewayProvider), SingleInstanceProvider.asLazy(dropdownProvider), SingleInstanceProvider.asLazy(flagProvider), SingleInstanceProvider.asLazy(signatureProvider), RepositoryFactory2.provide(serviceModule), gateway2(), Preconditions.checkComponentReturn(dataModule.authStore()));
  }

  /**
   * The only user of searchProvider, which supplies the AppComponent event store.
   */
  private MediaCallback taskCache2() {
    return MediaCallbackFactory.create(appModule, SingleInstanceProvider.asLazy(searchProvider), SingleInstanceProvider.asLazy(signatureProvider), SingleInstanceProvider.asLazy(dropdownProvider), Preconditions.checkComponentReturn(dataModule.eventBus()), Preconditions.checkComponentReturn(dataModule.authStore()), ConnectorFactory.provide(stateModule));
  }

  private DetailsEditSignaturePresenter signRepo() {
    return SignatureFactory.create(appModule, taskCache2());
  }

  /**
   * Uses the SettingsModule and the provider chain built in initialize, running from context
   * through StringSetting to Repository.
   */
  private PartValidator repository2() {
    return RepositoryProvider.provide(uiModule, SingleInstanceProvider.asLazy(partsProvider));
  }

  private DetailsCustomFieldCheckboxActivityBase injectCheckboxEdit(
      DetailsCustomFieldCheckboxActivityBase instance) {
    DetailsCustomFieldCheckboxInjector.setPresenter(instance, repository());
    return instance;
  }

  private DetailsEditCustomFieldDropdownActivityBase injectDropdownEdit(
      DetailsEditCustomFieldDropdownActivityBase instance) {
    DetailsEditCustomFieldDropdownInjector.setPresenter(instance, dropdownHelper());
    return instance;
  }

  private DetailsEditFreeTextBase injectFreeTextEdit(DetailsEditFreeTextBase instance) {
    DetailsEditFreeTextBinder.setPresenter(instance, editor());
    return instance;
  }

  /**
   * Order matters: contextHolder is built from contextProvider, and partsProvider from
   * contextHolder. Moving either line above the one it depends on would pass a still-null field to
   * the factory. The other providers capture only the AppComponent or a module and can be created
   * in any order.
   */
  private void initialize(final DataModule appModule, final SyncModule viewModule,
      final DatabaseModule serviceModule, final ReportModule networkModule,
      final SettingsModule uiModule, final SyncModule2 stateModule, final AppComponent dataModule) {
    this.searchProvider = new SearchDetailsProvider(dataModule);
    this.signatureProvider = new SignatureProvider(dataModule);
    this.dropdownProvider = new DropdownDataProvider(dataModule);
    this.flagProvider = new BooleanFlagProvider(dataModule);
    this.checkboxProvider = new CheckboxDataProvider(dataModule);
    this.contextProvider = new ContextProvider(dataModule);
    this.contextHolder = PreferenceFactory.create(uiModule, contextProvider);
    this.partsProvider = RepositoryFactory.create(uiModule, contextHolder);
    this.gatewayProvider = new GatewayProvider(dataModule);
    this.editorProvider = RepositoryFactory2.create(serviceModule);
  }

  /**
   * The argument's static type selects the overload, and each one installs exactly one presenter
   * through its inject helper.
   */
  @Override
  public void inject(DetailsPartsSearchBaseActivity activity) {
    injectPartsSearch(activity);
  }

  @Override
  public void inject(DetailsEditCustomFieldDropdownActivityBase activity) {
    injectDropdownEdit(activity);
  }

  @Override
  public void inject(DetailsEditSignatureBaseActivity activity) {
    injectSignatureEdit(activity);
  }

  @Override
  public void inject(EditNoteActivity activity) {
    injectSignature(activity);
  }

  @Override
  public void inject(PartEditActivity activity) {
    injectPartsEdit(activity);
  }

  @Override
  public void inject(DetailsEditFreeTextBase activity) {
    injectFreeTextEdit(activity);
  }

  @Override
  public void inject(DetailsCustomFieldCheckboxActivityBase activity) {
    injectCheckboxEdit(activity);
  }

  public static final class Builder {
    private DataModule appModule;

    private SyncModule syncModule;

    private DatabaseModule databaseModule;

    private ReportModule reportModule;

    private SettingsModule settingsModule;

    private SyncModule2 syncModule2;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only appComponent has a setter, so the first build fills every module field with a new
     * instance; a later build on the same Builder reuses those instances for the second component.
     */
    public DetailsEditComponent build() {
      if (appModule == null) {
        this.appModule = new DataModule();
      }
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (reportModule == null) {
        this.reportModule = new ReportModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (syncModule2 == null) {
        this.syncModule2 = new SyncModule2();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FormComponent(appModule, syncModule, databaseModule, reportModule, settingsModule, syncModule2, appComponent);
    }

    public FormComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Like the six provider classes below, keeps only the AppComponent and calls one of its
   * accessors again on every get(); nothing is stored between calls.
   */
  private static final class SearchDetailsProvider implements Provider<JobDetailsSignatureUpdatesDao> {
    private final AppComponent appComponent;

    SearchDetailsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JobDetailsSignatureUpdatesDao get() {
      return Preconditions.checkComponentReturn(appComponent.eventStore());
    }
  }

  /**
   * Passed lazily to recordCache, recordCache2, checkboxHelper and taskCache2.
   */
  private static final class SignatureProvider implements Provider<JobDetailsRepository> {
    private final AppComponent appComponent;

    SignatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JobDetailsRepository get() {
      return Preconditions.checkComponentReturn(appComponent.clientId());
    }
  }

  /**
   * Used lazily by the same four helpers as SignatureProvider.
   */
  private static final class DropdownDataProvider implements Provider<Context2> {
    private final AppComponent appComponent;

    DropdownDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context2 get() {
      return Preconditions.checkComponentReturn(appComponent.storage());
    }
  }

  /**
   * Used lazily by searchHelper and checkboxHelper.
   */
  private static final class BooleanFlagProvider implements Provider<ReportConfig> {
    private final AppComponent appComponent;

    BooleanFlagProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReportConfig get() {
      return Preconditions.checkComponentReturn(appComponent.preferences());
    }
  }

  /**
   * Read only by recordCache and recordCache2.
   */
  private static final class CheckboxDataProvider implements Provider<CustomFieldsUpdatesDao> {
    private final AppComponent appComponent;

    CheckboxDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CustomFieldsUpdatesDao get() {
      return Preconditions.checkComponentReturn(appComponent.backend());
    }
  }

  /**
   * Read only in initialize, where it seeds contextHolder.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkComponentReturn(appComponent.context());
    }
  }

  /**
   * Read only by checkboxHelper, as its first lazy argument.
   */
  private static final class GatewayProvider implements Provider<PartUpdatesDao> {
    private final AppComponent appComponent;

    GatewayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PartUpdatesDao get() {
      return Preconditions.checkComponentReturn(appComponent.vehicleStore());
    }
  }
}
