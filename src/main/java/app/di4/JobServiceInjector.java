package app.di4;

import com.briratro.work.services.ThorGcmJobService;
import com.briratro.work.services.ThorJobService;

import app.di.AppComponent;

import app.download.WorkDownloadJob;

import app.jobs.ClockInOutJob;
import app.jobs.ClockInOutRefreshJob;
import app.jobs.DownloadProductsJob;
import app.jobs.PartSyncJob;
import app.jobs.PaymentSyncJob;
import app.jobs.RefreshSFQuestionsJob;
import app.jobs.SendInvoiceJob;
import app.jobs.SendPaymentJob;
import app.jobs.SignatureUpdateJob;
import app.jobs.StatusUpdateJob;
import app.jobs.SubmitAnswersJob;
import app.jobs.UpdateCompletionNotesJob;
import app.jobs.UpdateCustomFieldJob;
import app.jobs.UpdateFileJob;

/**
 * One inject overload per job or service type. Overloads are chosen by the static type at the call
 * site, so a new job class needs its own entry here.
 */
public interface JobServiceInjector {
	void inject(SignatureUpdateJob signatureUpdateJob);

	void inject(ClockInOutRefreshJob clockInOutRefreshJob);

	void inject(UpdateCustomFieldJob updateCustomFieldJob);

	void inject(UpdateCompletionNotesJob updateCompletionNotesJob);

	void inject(ClockInOutJob clockInOutJob);

	void inject(ThorGcmJobService thorGcmJobService);

	void inject(SendPaymentJob sendPaymentJob);

	void inject(RefreshSFQuestionsJob refreshSFQuestionsJob);

	void inject(ThorJobService thorJobService);

	void inject(DownloadProductsJob downloadProductsJob);

	void inject(StatusUpdateJob statusUpdateJob);

	void inject(SendInvoiceJob sendInvoiceJob);

	void inject(WorkDownloadJob workDownloadJob);

	void inject(PaymentSyncJob paymentSyncJob);

	void inject(PartSyncJob partSyncJob);

	void inject(SubmitAnswersJob submitAnswersJob);

	void inject(UpdateFileJob updateFileJob);

	// The names the jobs call the same injections by.
	default void injectPaymentSyncJob(PaymentSyncJob paymentSyncJob) {
		inject(paymentSyncJob);
	}

	default void injectSendInvoiceJob(SendInvoiceJob sendInvoiceJob) {
		inject(sendInvoiceJob);
	}

	default void injectSendPaymentJob(SendPaymentJob sendPaymentJob) {
		inject(sendPaymentJob);
	}

	default void injectUpdateCompletionNotesJob(UpdateCompletionNotesJob updateCompletionNotesJob) {
		inject(updateCompletionNotesJob);
	}

	default void injectUpdateCustomFieldJob(UpdateCustomFieldJob updateCustomFieldJob) {
		inject(updateCustomFieldJob);
	}

	default void injectUpdateFileJob(UpdateFileJob updateFileJob) {
		inject(updateFileJob);
	}

	default void injectClockInOutJob(ClockInOutJob clockInOutJob) {
		inject(clockInOutJob);
	}

	default void injectClockInOutRefreshJob(ClockInOutRefreshJob clockInOutRefreshJob) {
		inject(clockInOutRefreshJob);
	}

	default void injectRefreshSFQuestionsJob(RefreshSFQuestionsJob refreshSFQuestionsJob) {
		inject(refreshSFQuestionsJob);
	}

	/**
	 * The stored injector; see JobServiceInjectorHolder.
	 */
	static JobServiceInjector get(AppComponent appComponent) {
		return JobServiceInjectorHolder.get(appComponent);
	}

	/**
	 * A new injector over the given graph.
	 */
	static JobServiceInjector create(AppComponent appComponent) {
		return ServiceComponent.builder()
				.appComponent(appComponent)
				.build();
	}

	/**
	 * The holder under the names the services and the part sync job reach it by.
	 */
	final class Factory {
		public static JobServiceInjector get(AppComponent appComponent) {
			return JobServiceInjectorHolder.get(appComponent);
		}
	}

	final class Holder {
		public static JobServiceInjector get(AppComponent appComponent) {
			return JobServiceInjectorHolder.get(appComponent);
		}
	}

	final class JobServiceInjectorHolder {
		private static JobServiceInjector instance;

		/**
		 * The first call builds and stores the injector. Later calls return that same instance and
		 * ignore the appComponent they pass.
		 */
		public static JobServiceInjector get(AppComponent appComponent) {
			if (instance == null) {
				instance = ServiceComponent.builder()
						.appComponent(appComponent)
						.build();
			}
			return instance;
		}
	}
}
