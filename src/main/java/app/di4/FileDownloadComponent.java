/*
 * Wires the two download services: SyncService gets a download runner, and FileDownloaderService
 * gets seven collaborators from the parent component and the module. Providers built once in
 * initialize feed the runner through DoubleCheck.lazy. So the bulk fetcher, the notification
 * manager and the job details repository are fetched only when first asked for, and each Lazy then
 * keeps its value. The file client and file cache are built anew on each injection. The builder
 * makes a default NetworkModule and requires an AppComponent.
 */
package app.di4;

import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.services.details.FileDownloaderServiceInjector;

import app.di.AppComponent;

import app.di5.ConfigFactory2;
import app.di5.NetworkFactory;
import app.di5.NetworkModule;
import app.di5.QueueFactory;
import app.di5.ServiceFactory2;
import app.di5.SocketFactory;

import app.download.SyncService;
import app.download.SyncServiceInjector;

import app.download2.DocumentsDownloaderController;
import app.download2.DownloadableFileSource;
import app.download2.FetchListController;

import app.jobsync.BulkJobFetcher;
import app.jobsync.FetchSingleJobUseCaseFactory;

import app.platform.SyncNotificationManager;

import app.work.repository.JobDetailsRepository;
import app.work.repository.Logger2;

import dagger.internal.DoubleCheck;
import app.di.provider.Preconditions;

import javax.inject.Provider;

public final class FileDownloadComponent implements FileDownloaderInjector {
	private final NetworkModule moduleA;

	private final FileDownloadComponent self = this;

	private Provider<FetchSingleJobUseCaseFactory> networkServiceProvider;

	private Provider<Logger2> settingsProvider;

	/**
	 * Built by ServiceFactory2.create from the two providers above, so those must be assigned
	 * first.
	 */
	private Provider<BulkJobFetcher> clientProvider;

	private Provider<JobDetailsRepository> jobDetailsProvider;

	private Provider<SyncNotificationManager> fileProvider;

	private final AppComponent appComponent;

	private FileDownloadComponent(NetworkModule moduleAParam, AppComponent appComponentParam){
	  this.moduleA = moduleAParam;
	  this.appComponent = appComponentParam;
	  initialize(moduleAParam, appComponentParam);

	}

	public static FileDownloadComponentBuilder builder(){
	  return new FileDownloadComponentBuilder();
	}

	/**
	 * Sets seven fields. The download callbacks are the only value built from moduleA; every other
	 * value comes straight from the parent component.
	 */
	private FileDownloaderService injectFileDownloader2(FileDownloaderService instance){
	  FileDownloaderServiceInjector.setFileApi(instance, Preconditions.checkNotNullFromComponent(appComponent.configService()));
	  FileDownloaderServiceInjector.setFileStorage(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
	  FileDownloaderServiceInjector.setWifiOnly(instance, Preconditions.checkNotNullFromComponent(appComponent.enabledFlag()));
	  FileDownloaderServiceInjector.setConnectivityChecker(instance, Preconditions.checkNotNullFromComponent(appComponent.sessionStore()));
	  FileDownloaderServiceInjector.setDownloadCallbacks(instance, ConfigFactory2.provide(moduleA));
	  FileDownloaderServiceInjector.setContext(instance, Preconditions.checkNotNullFromComponent(appComponent.context()));
	  FileDownloaderServiceInjector.setSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsTracker()));
	  return instance;
	}

	/**
	 * Each call builds a new file cache through createFileCache, so every download runner has its
	 * own.
	 */
	private DocumentsDownloaderController createFileClient(){
	  return SocketFactory.provide(moduleA, Preconditions.checkNotNullFromComponent(appComponent.context()), createFileCache(), Preconditions.checkNotNullFromComponent(appComponent.sessionId()), Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
	}

	/**
	 * The client and notification manager arrive as DoubleCheck.lazy wrappers, so neither is
	 * created until the runner's first get, and each Lazy then returns the same value. The file
	 * client is built eagerly.
	 */
	private FetchListController createDownloadRunner(){
	  return NetworkFactory.provide(moduleA, DoubleCheck.lazy(clientProvider), createFileClient(), DoubleCheck.lazy(fileProvider));
	}

	private SyncService injectFileTask(SyncService instance){
	  SyncServiceInjector.setSyncer(instance, createDownloadRunner());
	  return instance;
	}

	private DownloadableFileSource createFileCache(){
	  // The job details repository is wrapped lazily, so the parent's clientId() is read at first
	  // use rather than when the cache is built.
	  return QueueFactory.provide(moduleA, DoubleCheck.lazy(jobDetailsProvider), Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
	}

	/**
	 * Order matters here: networkServiceProvider and settingsProvider must be set before
	 * ServiceFactory2.create reads them, or it would receive null providers.
	 */
	private void initialize(final NetworkModule moduleAParam, final AppComponent appComponentParam){
	  this.networkServiceProvider = new NetworkServiceProvider(appComponentParam);
	  this.settingsProvider = new SettingsProvider(appComponentParam);
	  this.clientProvider = ServiceFactory2.create(moduleAParam, networkServiceProvider, settingsProvider);
	  this.jobDetailsProvider = new ClientProvider(appComponentParam);
	  // fileProvider comes from ConfigFactory2.create, while setDownloadCallbacks calls
	  // ConfigFactory2.provide; both use the same moduleA.
	  this.fileProvider = ConfigFactory2.create(moduleAParam);

	}

	@Override
	public void injectFileRecord(SyncService instance){
	  injectFileTask(instance);
	}

	@Override
	public void injectFileDownloader(FileDownloaderService instance){
	  injectFileDownloader2(instance);
	}

	public static final class FileDownloadComponentBuilder {
	  private NetworkModule moduleA;

	  private AppComponent appComponent;

	  private FileDownloadComponentBuilder(){
	  }

	  /**
	   * No module setter exists, so moduleA is always a new NetworkModule; only the AppComponent
	   * comes from the caller.
	   */
	  public FileDownloaderInjector build(){
	    if (moduleA == null) {
	      this.moduleA = new NetworkModule();
	    }
	    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
	    return new FileDownloadComponent(moduleA, appComponent);
	  }

	  public FileDownloadComponentBuilder appComponent(AppComponent appComponent){
	    this.appComponent = Preconditions.checkNotNull(appComponent);
	    return this;
	  }
	}

	/**
	 * This and the two providers below each read one parent value on every get and cache nothing:
	 * syncCoordinator(), sessionId() and clientId() respectively.
	 */
	private static final class NetworkServiceProvider implements Provider<FetchSingleJobUseCaseFactory> {
	  private final AppComponent appComponent;

	  NetworkServiceProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public FetchSingleJobUseCaseFactory get(){
	    return Preconditions.checkNotNullFromComponent(appComponent.syncCoordinator());
	  }
	}

	private static final class SettingsProvider implements Provider<Logger2> {
	  private final AppComponent appComponent;

	  SettingsProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public Logger2 get(){
	    return Preconditions.checkNotNullFromComponent(appComponent.sessionId());
	  }
	}

	private static final class ClientProvider implements Provider<JobDetailsRepository> {
	  private final AppComponent appComponent;

	  ClientProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public JobDetailsRepository get(){
	    return Preconditions.checkNotNullFromComponent(appComponent.clientId());
	  }
	}
}
