/*
 * Declares injection for the background jobs and job services: seventeen inject overloads, nine of
 * which also have a named default wrapper. Every static entry point ends in
 * JobServiceInjectorHolder: get, create, Holder.get and Factory.get. That holder builds one
 * ServiceComponent and hands back the same instance every time.
 */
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

	// The names the jobs call these by.

	default void injectUpdateCustomFieldJob(UpdateCustomFieldJob job) {
		// Each wrapper forwards to inject, and the parameter's declared type picks the overload,
		// so a subclass passed here still reaches the overload for that declared type.
		inject(job);
	}

	default void injectUpdateCompletionNotesJob(UpdateCompletionNotesJob job) {
		inject(job);
	}

	default void injectSendInvoiceJob(SendInvoiceJob job) {
		inject(job);
	}

	default void injectRefreshSFQuestionsJob(RefreshSFQuestionsJob job) {
		inject(job);
	}

	default void injectPaymentSyncJob(PaymentSyncJob job) {
		inject(job);
	}

	default void injectClockInOutRefreshJob(ClockInOutRefreshJob job) {
		inject(job);
	}

	default void injectClockInOutJob(ClockInOutJob job) {
		inject(job);
	}

	default void injectSendPaymentJob(SendPaymentJob job) {
		inject(job);
	}

	default void injectUpdateFileJob(UpdateFileJob job) {
		inject(job);
	}

	/**
	 * The injector that JobServiceInjectorHolder keeps.
	 */
	static JobServiceInjector get(AppComponent appComponent) {
		return JobServiceInjectorHolder.get(appComponent);
	}

	static JobServiceInjector create(AppComponent appComponent) {
		// Builds nothing of its own and returns the same cached instance as get.
		return JobServiceInjectorHolder.get(appComponent);
	}

	final class Holder {
		public static JobServiceInjector get(AppComponent appComponent) {
			return JobServiceInjectorHolder.get(appComponent);
		}
	}

	final class Factory {
		public static JobServiceInjector get(AppComponent appComponent) {
			return JobServiceInjectorHolder.get(appComponent);
		}
	}

	final class JobServiceInjectorHolder {
		private static JobServiceInjector instance;

		public static JobServiceInjector get(AppComponent appComponent) {
			// The first call's AppComponent decides the component; later calls ignore theirs and
			// get the cached instance.
			if (instance == null) {
				instance = ServiceComponent.builder()
						.appComponent(appComponent)
						.build();
			}
			return instance;
		}
	}
}
