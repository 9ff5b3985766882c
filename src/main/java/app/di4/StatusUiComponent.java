/*
 * Wires the status screen: the status activity gets a DetailView presenter and the status buttons
 * bar gets a StatusButtonsPresenter. initialize creates six providers once. The presenters receive
 * some of them wrapped by SingleInstanceProvider.asLazy, so those parent values, settings and
 * config repositories are fetched only when a presenter first needs them. Everything else,
 * including the question policy with its nine collaborators, is built directly and anew on every
 * injection. The builder supplies default modules and requires an AppComponent.
 */
package app.di4;

import android.content.Context;

import app.data.repository.ConfigRepositoryImpl;
import app.db.Database;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.contracts.WorkFilterContract;

import app.data.updates.JobDetailsStatusUpdatesDao;

import app.di.AppComponent;

import app.di2.DataSourceProvider;
import app.di2.LocationRepositoryProvider;
import app.di2.RepositoryModule;
import app.di2.SessionProvider;

import app.di5.ConfigProvider;
import app.di5.HandlerFactory;
import app.di5.LocationModule;
import app.di5.PreferenceFactory;
import app.di5.QuestionsModule;
import app.di5.RepositoryFactory;
import app.di5.SettingsFactory;
import app.di5.SettingsModule;
import app.di5.SyncFlagFactory;
import app.di5.SyncPolicyFactory;
import app.di5.UserFactory;
import app.di5.ValidatorFactory;
import app.di5.ZoneFactory;

import app.invoice.edit.StatusButtonsPresenter;

import app.questions.sync.AnswerSaver;
import app.questions.sync.AnswerSubmitter;
import app.questions.sync.QuestionLoader;
import app.questions.sync.QuestionPolicy;
import app.questions.sync.QuestionsDownloadController;
import app.questions.sync.RefreshStartFinishScheduler;

import app.ui.callbacks.DetailView;

import app.work.repository.JobDetailsRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.ConfigRepository;
import app.work.repository.Repository;
import app.work.repository.StringSetting;

import com.briratro.work.ui.details.status.DetailsStatusActivityInjector;
import com.briratro.work.ui.details.status.DetailsStatusBaseActivity;
import com.briratro.work.ui.details.status.StatusButtonsBar;
import com.briratro.work.ui.details.status.StatusButtonsBarInjector;

import app.di.provider.SingleInstanceProvider;
import app.di.provider.Preconditions;

import javax.inject.Provider;

public final class StatusUiComponent implements StatusInjector {
	private final RepositoryModule appModule;

	private final SettingsModule repositoryModule;

	private final QuestionsModule networkModule;

	private final AppComponent appComponent;

	private final StatusUiComponent self = this;

	/**
	 * Returns the parent's clientId() typed as JobDetailsRepository; only the status activity's
	 * presenter reaches it, lazily.
	 */
	private Provider<JobDetailsRepository> detailsRepositoryProvider;

	/**
	 * Yields the parent's driverQueue() as the status update store; it too is reached only lazily
	 * through the status activity's presenter.
	 */
	private Provider<JobDetailsStatusUpdatesDao> statusUpdatesDaoProvider;

	/**
	 * Used by both presenters. createJobSyncer and createAccessSyncer each wrap it in their own
	 * Lazy, so each presenter gets a separate ConfigRepositoryImpl.
	 */
	private Provider<ConfigRepository> photoRepositoryProvider;

	/**
	 * Feeds only invoiceRepositoryProvider; the create methods read context() from the parent
	 * directly.
	 */
	private Provider<Context> contextProvider;

	private Provider<StringSetting> invoiceRepositoryProvider;

	/**
	 * Built by RepositoryFactory.create from invoiceRepositoryProvider. The buttons presenter
	 * reaches its Repository through this, while the question policy gets one from
	 * createSettingsRepository.
	 */
	private Provider<Repository> settingsProvider;

	private StatusUiComponent(RepositoryModule appModuleParam, SettingsModule repositoryModuleParam, QuestionsModule networkModuleParam, AppComponent appComponentParam){
	  this.appModule = appModuleParam;
	  this.appComponent = appComponentParam;
	  this.networkModule = networkModuleParam;
	  this.repositoryModule = repositoryModuleParam;
	  initialize(appModuleParam, repositoryModuleParam, networkModuleParam, appComponentParam);

	}

	public static StatusUiComponentBuilder builder(){
	  return new StatusUiComponentBuilder();
	}

	/**
	 * Returns a new presenter on each call. SingleInstanceProvider.asLazy defers each provider until first get
	 * and then reuses that one value within the returned Lazy.
	 */
	private StatusButtonsPresenter createJobSyncer(){
	  return DataSourceProvider.provide(appModule, createRequestSigner(), SingleInstanceProvider.asLazy(settingsProvider), SingleInstanceProvider.asLazy(photoRepositoryProvider), createJobStatusTracker());
	}

	private DetailView createAccessSyncer(){
	  // All three dependencies arrive as Lazy wrappers, so building the presenter reads nothing
	  // from the parent and creates no config repository until the presenter asks.
	  return LocationRepositoryProvider.provide(appModule, SingleInstanceProvider.asLazy(detailsRepositoryProvider), SingleInstanceProvider.asLazy(statusUpdatesDaoProvider), SingleInstanceProvider.asLazy(photoRepositoryProvider));
	}

	private QuestionLoader createNetworkClient(){
	  // Calls SettingsFactory.provide and LocationModule.provide here; createStatusCache makes its
	  // own separate LocationModule.provide call.
	  return ValidatorFactory.provide(networkModule, SettingsFactory.provide(networkModule), LocationModule.provide(networkModule));
	}

	private RefreshStartFinishScheduler createDurationCalculator(){
	  return UserFactory.provide(networkModule, Preconditions.checkNotNullFromComponent(appComponent.storage()));
	}

	private QuestionPolicy createJobStatusTracker(){
	  // Builds the whole question chain eagerly: loader, answer saver, scheduler, submitter,
	  // settings repository, downloader and sync flag, plus the auth store and clientId() from the
	  // parent. Each create call here invokes its factory anew.
	  return SyncPolicyFactory.provide(networkModule, Preconditions.checkNotNullFromComponent(appComponent.authStore()), createNetworkClient(), createStatusCache(), createDurationCalculator(), createOrderFetcher(), Preconditions.checkNotNullFromComponent(appComponent.clientId()), createSettingsRepository(), createTimeClock(), createLoadingFlag());
	}

	private AnswerSaver createStatusCache(){
	  return ConfigProvider.provide(networkModule, LocationModule.provide(networkModule));
	}

	private AnswerSubmitter createOrderFetcher(){
	  return HandlerFactory.provide(networkModule, Preconditions.checkNotNullFromComponent(appComponent.storage()));
	}

	private WorkFilterContract createRequestSigner(){
	  // The config repository is created inline from FlowManager.d(Database.class), the same
	  // expression PartRepositoryProvider uses, rather than taken from photoRepositoryProvider, so
	  // it is built eagerly along with the signer.
	  return SessionProvider.provide(appModule, Preconditions.checkNotNullFromComponent(appComponent.sessionId()), Preconditions.checkNotNullFromComponent(appComponent.clientId()), Preconditions.checkNotNullFromComponent(appComponent.driverQueue()), new ConfigRepositoryImpl(FlowManager.d(Database.class)), Preconditions.checkNotNullFromComponent(appComponent.storage()), Preconditions.checkNotNullFromComponent(appComponent.authStore()), Preconditions.checkNotNullFromComponent(appComponent.clock()));
	}

	private StringSetting createInvoiceRepository(){
	  return PreferenceFactory.provide(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
	}

	private OnboardingPreferences<Boolean> createLoadingFlag(){
	  // Uses SyncFlagFactory with repositoryModule and the parent's context();
	  // OnboardingComponent's method of the same name uses AlertFlagFactory instead.
	  return SyncFlagFactory.provide(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
	}

	private QuestionsDownloadController createTimeClock(){
	  return ZoneFactory.provide(networkModule, Preconditions.checkNotNullFromComponent(appComponent.context()));
	}

	private Repository createSettingsRepository(){
	  // Calls createInvoiceRepository, so the StringSetting is rebuilt each time this repository
	  // is.
	  return RepositoryFactory.provide(repositoryModule, createInvoiceRepository());
	}

	private DetailsStatusBaseActivity injectStatusActivity(DetailsStatusBaseActivity instance){
	  DetailsStatusActivityInjector.injectPresenter(instance, createAccessSyncer());
	  return instance;
	}

	private StatusButtonsBar injectStatusFragment(StatusButtonsBar instance){
	  // The buttons bar presenter mixes a lazily fetched Repository and config with an eagerly
	  // built request signer and question policy.
	  StatusButtonsBarInjector.injectPresenter(instance, createJobSyncer());
	  return instance;
	}

	private void initialize(final RepositoryModule appModuleParam, final SettingsModule repositoryModuleParam, final QuestionsModule networkModuleParam, final AppComponent appComponentParam){
	  // The task, case and context providers read the parent component on each get, and the
	  // config one opens the app database on each get; none caches its value.
	  this.detailsRepositoryProvider = new TaskRepositoryProvider(appComponentParam);
	  this.statusUpdatesDaoProvider = new CaseRepositoryProvider(appComponentParam);
	  this.photoRepositoryProvider = new PartRepositoryProvider(appComponentParam);
	  this.contextProvider = new ContextProvider(appComponentParam);
	  // Must follow contextProvider's assignment and precede settingsProvider's, since each create
	  // call takes the provider set just before it; reordering would hand a null provider to the
	  // factory.
	  this.invoiceRepositoryProvider = PreferenceFactory.create(repositoryModuleParam, contextProvider);
	  this.settingsProvider = RepositoryFactory.create(repositoryModuleParam, invoiceRepositoryProvider);

	}

	@Override
	public void injectStatus(StatusButtonsBar instance){
	  injectStatusFragment(instance);
	}

	@Override
	public void injectStatusDetail(DetailsStatusBaseActivity instance){
	  injectStatusActivity(instance);
	}

	public static final class StatusUiComponentBuilder {
	  private RepositoryModule appModule;

	  private SettingsModule repositoryModule;

	  private QuestionsModule networkModule;

	  private AppComponent appComponent;

	  private StatusUiComponentBuilder(){
	  }

	  /**
	   * No setters exist for the three modules, so each build constructs all three fresh; only the
	   * AppComponent must come from the caller.
	   */
	  public StatusInjector build(){
	    if (appModule == null) {
	      this.appModule = new RepositoryModule();
	    }
	    if (repositoryModule == null) {
	      this.repositoryModule = new SettingsModule();
	    }
	    if (networkModule == null) {
	      this.networkModule = new QuestionsModule();
	    }
	    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
	    return new StatusUiComponent(appModule, repositoryModule, networkModule, appComponent);
	  }

	  public StatusUiComponentBuilder appComponent(AppComponent appComponent){
	    this.appComponent = Preconditions.checkNotNull(appComponent);
	    return this;
	  }
	}

	private static final class TaskRepositoryProvider implements Provider<JobDetailsRepository> {
	  private final AppComponent appComponent;

	  TaskRepositoryProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public JobDetailsRepository get(){
	    return Preconditions.checkNotNullFromComponent(appComponent.clientId());
	  }
	}

	private static final class CaseRepositoryProvider implements Provider<JobDetailsStatusUpdatesDao> {
	  private final AppComponent appComponent;

	  CaseRepositoryProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public JobDetailsStatusUpdatesDao get(){
	    return Preconditions.checkNotNullFromComponent(appComponent.driverQueue());
	  }
	}

	private static final class PartRepositoryProvider implements Provider<ConfigRepository> {
	  private final AppComponent appComponent;

	  PartRepositoryProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public ConfigRepository get(){
	    // The Lazy wrappers around this provider in the two presenters are what keep one
	    // repository per presenter.
	    return new ConfigRepositoryImpl(FlowManager.d(Database.class));
	  }
	}

	private static final class ContextProvider implements Provider<Context> {
	  private final AppComponent appComponent;

	  ContextProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public Context get(){
	    return Preconditions.checkNotNullFromComponent(appComponent.context());
	  }
	}
}
