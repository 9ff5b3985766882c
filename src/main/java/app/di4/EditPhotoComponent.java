/*
 * Wires the photo screens: the editor activity, the viewer activity, the read-only list fragment
 * and the selector dialog. Each public inject method forwards to a private one that builds a fresh
 * object graph from module factories and parent-component values, then sets it through the
 * screen's static injector. Nothing is kept between injections except what a per-call
 * DoubleCheck.lazy around taskProvider memoizes. initialize sets that provider in the constructor,
 * before any injection can run. The builder supplies default modules and requires an AppComponent.
 */
package app.di4;

import com.briratro.work.ui.details.edit.photo.DetailsPhotoEditBaseActivity;
import com.briratro.work.ui.details.edit.photo.DetailsPhotoEditInjector;
import com.briratro.work.ui.details.photos.PhotoSelectorDialog;
import com.briratro.work.ui.details.photos.PhotoSelectorDialogInjector;
import com.briratro.work.ui.details.photos.PhotoViewerActivity;
import com.briratro.work.ui.details.photos.PhotoViewerInjector;
import com.briratro.work.ui.details.photos.ReadOnlyPhotosFragment;

import app.contracts.AttachmentContract;
import app.contracts.PhotoUpdateMerger;

import app.di.AppComponent;

import app.di2.PhotoSaverFactory;
import app.di2.ProfileFactory;
import app.di2.ProfileModule;
import app.di2.ServiceModule;
import app.di2.AttachmentContractProvider;

import app.di5.DataStoreFactory;
import app.di5.NetworkModule;
import app.di5.QueueFactory;
import app.di5.SyncModule2;
import app.di5.TrackerFactory;
import app.di5.TrackerModule;

import app.download2.DownloadableFileSource;

import app.invoice.edit.PhotoSaver;

import app.sync.DataStore;

import app.ui.callbacks.SlidePagerView;

import app.work.repository.JobDetailsRepository;

import dagger.internal.DoubleCheck;
import app.di.provider.Preconditions;

import javax.inject.Provider;

public final class EditPhotoComponent implements PhotosInjector {
	private final AppComponent appComponent;

	private final ProfileModule moduleA;

	private final SyncModule2 repositoryModule;

	private final ServiceModule networkModule;

	private final TrackerModule settingsModule;

	private final NetworkModule storageModule;

	private final EditPhotoComponent self = this;

	/**
	 * createPhotoCache reads this, so it must be assigned before any inject call; initialize does
	 * that during construction.
	 */
	private Provider<JobDetailsRepository> taskProvider;

	private EditPhotoComponent(ProfileModule moduleAParam, TrackerModule settingsModuleParam, ServiceModule networkModuleParam, NetworkModule storageModuleParam, SyncModule2 repositoryModuleParam, AppComponent appComponentParam){
	  this.appComponent = appComponentParam;
	  this.moduleA = moduleAParam;
	  this.repositoryModule = repositoryModuleParam;
	  this.networkModule = networkModuleParam;
	  this.settingsModule = settingsModuleParam;
	  this.storageModule = storageModuleParam;
	  // Runs after every field is assigned. initialize reads only its parameters, but the create
	  // methods later rely on both the module fields and taskProvider.
	  initialize(moduleAParam, settingsModuleParam, networkModuleParam, storageModuleParam, repositoryModuleParam, appComponentParam);

	}

	public static EditPhotoComponentBuilder builder(){
	  return new EditPhotoComponentBuilder();
	}

	/**
	 * Builds the editor's PhotoSaver around its own DataStore; the viewer's graph calls
	 * createPhotoStorage separately and gets another one.
	 */
	private PhotoSaver createPhotoUploader(){
	  return PhotoSaverFactory.provide(moduleA, Preconditions.checkNotNullFromComponent(appComponent.jobQueue()), createPhotoStorage(), Preconditions.checkNotNullFromComponent(appComponent.authStore()));
	}

	/**
	 * Chain for the viewer presenter: createPhotoService pulls in storage, the update merger and
	 * the file source, and ProfileFactory adds the auth store on top.
	 */
	private SlidePagerView createPhotoRepository(){
	  return ProfileFactory.provide(moduleA, createPhotoService(), Preconditions.checkNotNullFromComponent(appComponent.authStore()));
	}

	/**
	 * DoubleCheck.lazy wraps taskProvider, so the parent's clientId() is read only on the Lazy's
	 * first get and then reused. Each call here makes a new Lazy, so that memo lasts only within
	 * one file source.
	 */
	private DownloadableFileSource createPhotoCache(){
	  return QueueFactory.provide(storageModule, DoubleCheck.lazy(taskProvider), Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
	}

	/**
	 * Takes eight arguments. createPhotoStorage, createPhotoClient and createPhotoCache are each
	 * called anew here, so two photo services never share those objects.
	 */
	private AttachmentContract createPhotoService(){
	  return AttachmentContractProvider.provide(networkModule, Preconditions.checkNotNullFromComponent(appComponent.clientId()), Preconditions.checkNotNullFromComponent(appComponent.jobQueue()), Preconditions.checkNotNullFromComponent(appComponent.eventBus()), createPhotoStorage(), createPhotoClient(), createPhotoCache(), Preconditions.checkNotNullFromComponent(appComponent.sessionStore()));
	}

	private PhotoUpdateMerger createPhotoClient(){
	  return TrackerFactory.provide(settingsModule, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
	}

	private DataStore createPhotoStorage(){
	  return DataStoreFactory.provide(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.storage()));
	}

	private DetailsPhotoEditBaseActivity injectEditPhotoActivity(DetailsPhotoEditBaseActivity instance){
	  DetailsPhotoEditInjector.injectPresenter(instance, createPhotoUploader());
	  return instance;
	}

	private PhotoViewerActivity injectPhotosActivity(PhotoViewerActivity instance){
	  PhotoViewerInjector.setPresenter(instance, createPhotoRepository());
	  return instance;
	}

	/**
	 * The dialog gets the parent's eventBus() value directly as its file helper; no module is
	 * involved.
	 */
	private PhotoSelectorDialog injectPhotosFragment(PhotoSelectorDialog instance){
	  PhotoSelectorDialogInjector.setFileHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.eventBus()));
	  return instance;
	}

	private void initialize(final ProfileModule moduleAParam, final TrackerModule settingsModuleParam, final ServiceModule networkModuleParam, final NetworkModule storageModuleParam, final SyncModule2 repositoryModuleParam, final AppComponent appComponentParam){
	  this.taskProvider = new TaskProvider(appComponentParam);

	}

	/**
	 * Uses the same PhotoViewerInjector.setPresenter as the gallery activity, called here with a
	 * ReadOnlyPhotosFragment; each screen gets its own repository from createPhotoRepository.
	 */
	private ReadOnlyPhotosFragment injectPhotoView(ReadOnlyPhotosFragment instance){
	  PhotoViewerInjector.setPresenter(instance, createPhotoRepository());
	  return instance;
	}

	@Override
	public void injectPhotosList(ReadOnlyPhotosFragment instance){
	  injectPhotoView(instance);
	}

	@Override
	public void injectPhotoDetail(PhotoSelectorDialog instance){
	  injectPhotosFragment(instance);
	}

	@Override
	public void injectPhotoGallery(PhotoViewerActivity instance){
	  injectPhotosActivity(instance);
	}

	@Override
	public void injectPhotoEditor(DetailsPhotoEditBaseActivity instance){
	  injectEditPhotoActivity(instance);
	}

	public static final class EditPhotoComponentBuilder {
	  private ProfileModule moduleA;

	  private TrackerModule settingsModule;

	  private ServiceModule networkModule;

	  private NetworkModule storageModule;

	  private SyncModule2 repositoryModule;

	  private AppComponent appComponent;

	  private EditPhotoComponentBuilder(){
	  }

	  /**
	   * The builder has no setters for the modules, so every build creates all five with their
	   * no-argument constructors; only appComponent comes from the caller.
	   */
	  public PhotosInjector build(){
	    if (moduleA == null) {
	      this.moduleA = new ProfileModule();
	    }
	    if (settingsModule == null) {
	      this.settingsModule = new TrackerModule();
	    }
	    if (networkModule == null) {
	      this.networkModule = new ServiceModule();
	    }
	    if (storageModule == null) {
	      this.storageModule = new NetworkModule();
	    }
	    if (repositoryModule == null) {
	      this.repositoryModule = new SyncModule2();
	    }
	    // The AppComponent is the one dependency the caller must set. It is checked here, after
	    // the module defaults are filled in and before construction.
	    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
	    return new EditPhotoComponent(moduleA, settingsModule, networkModule, storageModule, repositoryModule, appComponent);
	  }

	  public EditPhotoComponentBuilder appComponent(AppComponent appComponent){
	    this.appComponent = Preconditions.checkNotNull(appComponent);
	    return this;
	  }
	}

	/**
	 * Reads clientId() from the parent on each get and caches nothing itself; DoubleCheck.lazy in
	 * createPhotoCache does the memoizing.
	 */
	private static final class TaskProvider implements Provider<JobDetailsRepository> {
	  private final AppComponent appComponent;

	  TaskProvider(AppComponent appComponent){
	    this.appComponent = appComponent;
	  }

	  @Override
	  public JobDetailsRepository get(){
	    return Preconditions.checkNotNullFromComponent(appComponent.clientId());
	  }
	}
}
