package app.di4;

import android.content.Context;

import app.data.repository.ConfigRepositoryImpl;
import app.data.repository.InvoiceUpdatesRepository;
import app.data.repository.Service2Impl;
import app.data.repository.TaxRateRepository;
import app.data.repository.AnswerRepository;
import app.data.repository.QuestionRepository;
import app.data.updates.InvoiceUpdatesDao;

import app.di.AppComponent;
import app.di.provider.Preconditions;

import app.download.FieldInjector;
import app.download.WorkDownloadJob;

import app.db.AppDatabase;

import app.jobs.ClockInJobInjector;
import app.jobs.ClockInOutJob;
import app.jobs.ClockInOutRefreshJob;
import app.jobs.CompletionNotesJobInjector;
import app.jobs.DownloadProductsJob;
import app.jobs.LocationTaskInjector;
import app.jobs.PartSyncJob;
import app.jobs.PartSyncJobInjector;
import app.jobs.PaymentSyncJob;
import app.jobs.PaymentSyncJobInjector;
import app.jobs.ProductJobInjector;
import app.jobs.QueuedSyncInjector;
import app.jobs.RefreshSFQuestionsJob;
import app.jobs.SendInvoiceJob;
import app.jobs.SendInvoiceJobInjector;
import app.jobs.SendPaymentJob;
import app.jobs.SignatureJobInjector;
import app.jobs.SignatureUpdateJob;
import app.jobs.StatusJobInjector;
import app.jobs.StatusUpdateJob;
import app.jobs.SubmitAnswersJob;
import app.jobs.SyncStatusInjector;
import app.jobs.SyncTaskInjector;
import app.jobs.UpdateCompletionNotesJob;
import app.jobs.UpdateCustomFieldJob;
import app.jobs.UpdateCustomFieldJobInjector;
import app.jobs.UpdateFileJob;
import app.jobs.UpdateFileJobInjector;

import app.platform.SyncNotificationManager;

import app.questions.sync.QuestionsDownloadPrefs;

import app.sync.FileUpdateInfoMapper;
import app.sync.SignatureFileNamer;

import com.briratro.work.data.model.invoice.InvoiceRequestBuilder;
import com.briratro.work.data.record.clockinout.ClockInOutRequestFactory;
import com.briratro.work.services.ThorGcmJobService;
import com.briratro.work.services.ThorGcmJobServiceInjector;
import com.briratro.work.services.ThorJobService;
import com.briratro.work.services.ThorJobServiceInjector;
import com.raizlabs.android.dbflow.config.FlowManager;

import d1.k_2;

/**
 * Fills the queued jobs and the two job-scheduler services: the remote services, update stores
 * and event bus come from the application graph; the stores and helpers that graph does not hold
 * are built here the way the modules build them (CoreModule, di5 DataModule, DatabaseModule,
 * NetworkModule, ClockInOutModule, QuestionsModule, SyncModule2), each inject call getting new
 * ones. Every EventBus alias is a handle on the one default bus, so ae.c_2.c() reaches the same
 * subscribers as the graph's bus.
 */
public final class ServiceComponent implements JobServiceInjector {

	private final AppComponent appComponent;

	private ServiceComponent(AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
	}

	public static Builder builder() {
		return new Builder();
	}

	private ConfigRepositoryImpl createStatusStore() {
		return new ConfigRepositoryImpl(FlowManager.d(database.Database.class));
	}

	private InvoiceRequestBuilder createInvoiceRequestBuilder(InvoiceUpdatesDao invoiceUpdatesDao) {
		return new InvoiceRequestBuilder(invoiceUpdatesDao,
				new TaxRateRepository(FlowManager.d(database.Database.class)),
				Preconditions.checkNotNullFromComponent(appComponent.clientId()));
	}

	private app.data.repository.ClockInOutRepository createClockInOutRepository() {
		return new app.data.repository.ClockInOutRepository(FlowManager.getDatabase(AppDatabase.class));
	}

	private QuestionsDownloadPrefs createDownloadController() {
		Context context = Preconditions.checkNotNullFromComponent(appComponent.context());
		return new QuestionsDownloadPrefs(context.getSharedPreferences("questions_download_controller", Context.MODE_PRIVATE));
	}

	@Override
	public void inject(SignatureUpdateJob signatureUpdateJob) {
		SignatureJobInjector.setSignatureService(signatureUpdateJob, Preconditions.checkNotNullFromComponent(appComponent.locationTracker()));
		SignatureJobInjector.setBus(signatureUpdateJob, ae.c_2.c());
		SignatureJobInjector.setSignatureDao(signatureUpdateJob, Preconditions.checkNotNullFromComponent(appComponent.eventStore()));
		SignatureJobInjector.setRecordUpdater(signatureUpdateJob, Preconditions.checkNotNullFromComponent(appComponent.sessionId()));
		SignatureJobInjector.setSignatureMapper(signatureUpdateJob, new SignatureFileNamer());
	}

	@Override
	public void inject(ClockInOutRefreshJob clockInOutRefreshJob) {
		SyncTaskInjector.setSyncStore(clockInOutRefreshJob, createClockInOutRepository());
		SyncTaskInjector.setSyncApi(clockInOutRefreshJob, Preconditions.checkNotNullFromComponent(appComponent.mapper()));
		SyncTaskInjector.setEventBus(clockInOutRefreshJob, ae.c_2.c());
	}

	@Override
	public void inject(UpdateCustomFieldJob updateCustomFieldJob) {
		UpdateCustomFieldJobInjector.setStore(updateCustomFieldJob, Preconditions.checkNotNullFromComponent(appComponent.backend()));
		UpdateCustomFieldJobInjector.setEventBus(updateCustomFieldJob, Preconditions.checkNotNullFromComponent(appComponent.clock()));
		UpdateCustomFieldJobInjector.setJobDetailsStore(updateCustomFieldJob, Preconditions.checkNotNullFromComponent(appComponent.clientId()));
		UpdateCustomFieldJobInjector.setApi(updateCustomFieldJob, Preconditions.checkNotNullFromComponent(appComponent.locationTracker()));
	}

	@Override
	public void inject(UpdateCompletionNotesJob updateCompletionNotesJob) {
		CompletionNotesJobInjector.setNotesStore(updateCompletionNotesJob, Preconditions.checkNotNullFromComponent(appComponent.featureStore()));
		CompletionNotesJobInjector.setEventBus(updateCompletionNotesJob, Preconditions.checkNotNullFromComponent(appComponent.clock()));
		CompletionNotesJobInjector.setApi(updateCompletionNotesJob, Preconditions.checkNotNullFromComponent(appComponent.logger()));
	}

	@Override
	public void inject(ClockInOutJob clockInOutJob) {
		ClockInJobInjector.setClockInDao(clockInOutJob, createClockInOutRepository());
		ClockInJobInjector.setRequestFactory(clockInOutJob, new ClockInOutRequestFactory());
		ClockInJobInjector.setClockInApi(clockInOutJob, Preconditions.checkNotNullFromComponent(appComponent.mapper()));
	}

	@Override
	public void inject(ThorGcmJobService thorGcmJobService) {
		ThorGcmJobServiceInjector.setDispatcherProvider(thorGcmJobService, new wc.a_2<k_2>() {
			@Override
			public k_2 get() {
				return Preconditions.checkNotNullFromComponent(appComponent.storage());
			}
		});
	}

	@Override
	public void inject(SendPaymentJob sendPaymentJob) {
		QueuedSyncInjector.setSyncStore(sendPaymentJob, Preconditions.checkNotNullFromComponent(appComponent.clientId()));
		QueuedSyncInjector.setApi(sendPaymentJob, Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
		QueuedSyncInjector.setStore(sendPaymentJob, Preconditions.checkNotNullFromComponent(appComponent.vehicleStatus()));
	}

	@Override
	public void inject(RefreshSFQuestionsJob refreshSFQuestionsJob) {
		LocationTaskInjector.setEventBus(refreshSFQuestionsJob, ae.c_2.c());
		LocationTaskInjector.setLocationStore(refreshSFQuestionsJob, createDownloadController());
		LocationTaskInjector.setStore(refreshSFQuestionsJob, new QuestionRepository(FlowManager.getDatabase(AppDatabase.class)));
		LocationTaskInjector.setApi(refreshSFQuestionsJob, Preconditions.checkNotNullFromComponent(appComponent.tokenProvider()));
	}

	@Override
	public void inject(ThorJobService thorJobService) {
		ThorJobServiceInjector.setDispatcher(thorJobService, Preconditions.checkNotNullFromComponent(appComponent.storage()));
	}

	@Override
	public void inject(DownloadProductsJob downloadProductsJob) {
		ProductJobInjector.setProductJobs(downloadProductsJob, new SyncNotificationManager());
		ProductJobInjector.setProductDao(downloadProductsJob, Preconditions.checkNotNullFromComponent(appComponent.preferences()));
		ProductJobInjector.setProductsApi(downloadProductsJob, Preconditions.checkNotNullFromComponent(appComponent.repository()));
	}

	@Override
	public void inject(StatusUpdateJob statusUpdateJob) {
		StatusJobInjector.setJobsApi(statusUpdateJob, Preconditions.checkNotNullFromComponent(appComponent.locationTracker()));
		StatusJobInjector.setJobDetailsDao(statusUpdateJob, Preconditions.checkNotNullFromComponent(appComponent.driverQueue()));
		StatusJobInjector.setRecordUpdater(statusUpdateJob, Preconditions.checkNotNullFromComponent(appComponent.sessionId()));
		StatusJobInjector.setStatusDao(statusUpdateJob, Preconditions.checkNotNullFromComponent(appComponent.clientId()));
		StatusJobInjector.setBus(statusUpdateJob, ae.c_2.c());
		StatusJobInjector.setCurrentRecordDao(statusUpdateJob, createStatusStore());
	}

	@Override
	public void inject(SendInvoiceJob sendInvoiceJob) {
		InvoiceUpdatesDao invoiceUpdatesDao = new InvoiceUpdatesRepository();
		SendInvoiceJobInjector.setInvoiceStore(sendInvoiceJob, createInvoiceRequestBuilder(invoiceUpdatesDao));
		SendInvoiceJobInjector.setInvoiceApi(sendInvoiceJob, Preconditions.checkNotNullFromComponent(appComponent.dispatchClient()));
		SendInvoiceJobInjector.setInvoiceUpdatesStore(sendInvoiceJob, invoiceUpdatesDao);
		SendInvoiceJobInjector.setSignatureStore(sendInvoiceJob, Preconditions.checkNotNullFromComponent(appComponent.eventStore()));
		SendInvoiceJobInjector.setPartStore(sendInvoiceJob, Preconditions.checkNotNullFromComponent(appComponent.vehicleStore()));
	}

	@Override
	public void inject(WorkDownloadJob workDownloadJob) {
		FieldInjector.setWorkListRepository(workDownloadJob, Preconditions.checkNotNullFromComponent(appComponent.sessionId()));
		FieldInjector.setFetchSingleJobUseCaseFactory(workDownloadJob, Preconditions.checkNotNullFromComponent(appComponent.syncCoordinator()));
		FieldInjector.setNotificationManager(workDownloadJob, new SyncNotificationManager());
	}

	@Override
	public void inject(PaymentSyncJob paymentSyncJob) {
		PaymentSyncJobInjector.setRecordStore(paymentSyncJob, new Service2Impl(FlowManager.d(database.Database.class)));
		PaymentSyncJobInjector.setPaymentService(paymentSyncJob, Preconditions.checkNotNullFromComponent(appComponent.syncScheduler()));
	}

	@Override
	public void inject(PartSyncJob partSyncJob) {
		PartSyncJobInjector.setPartUpdatesRepository(partSyncJob, Preconditions.checkNotNullFromComponent(appComponent.vehicleStore()));
		PartSyncJobInjector.setPartsIdsRepository(partSyncJob, Preconditions.checkNotNullFromComponent(appComponent.dispatcher()));
		PartSyncJobInjector.setPartsService(partSyncJob, Preconditions.checkNotNullFromComponent(appComponent.settings()));
	}

	@Override
	public void inject(SubmitAnswersJob submitAnswersJob) {
		SyncStatusInjector.setStore(submitAnswersJob, new AnswerRepository(FlowManager.getDatabase(AppDatabase.class)));
		SyncStatusInjector.setApi(submitAnswersJob, Preconditions.checkNotNullFromComponent(appComponent.serializer()));
	}

	@Override
	public void inject(UpdateFileJob updateFileJob) {
		UpdateFileJobInjector.setEventBus(updateFileJob, Preconditions.checkNotNullFromComponent(appComponent.clock()));
		UpdateFileJobInjector.setFactory(updateFileJob, new FileUpdateInfoMapper());
		UpdateFileJobInjector.setStore(updateFileJob, Preconditions.checkNotNullFromComponent(appComponent.jobQueue()));
		UpdateFileJobInjector.setApi(updateFileJob, Preconditions.checkNotNullFromComponent(appComponent.locationTracker()));
	}

	public static final class Builder {
		private AppComponent appComponent;

		private Builder() {
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public ServiceComponent build() {
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new ServiceComponent(appComponent);
		}
	}
}
