/*
 * Fetches the company settings for the session's user and hands only their Templates to the
 * callback. On error it reports a failure tagged Template with its ErrorCategory.
 */
package app.data;

import com.briratro.work.data.model.CompanySettings;
import com.briratro.work.data.model.Templates;

import app.api.WorkApi;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;

import schedulers.Scheduler;

import work.api.SessionStore;
import work.api.TemplatesService;

public class TemplatesRepository implements TemplatesService {
	private final Scheduler schedulers;
	private final WorkApi api;
	private final SessionStore session;

	public TemplatesRepository(Scheduler schedulerProvider, SessionStore session, WorkApi api) {
		this.schedulers = schedulerProvider;
		this.session = session;
		this.api = api;
	}

	@Override
	public void fetchTemplates(ResultCallback<Templates> callback) {
		// Templates have no request of their own. They are read from getCompanySettings, the same
		// call AuthRepository uses to build LoginData.
		api.getCompanySettings(session.getUserId())
				.A(schedulers.b())
				.s(schedulers.a())
				.z(
					 companySettings -> notifyTemplatesUpdated(callback, companySettings),
					 error -> reportTemplatesError(callback, error));
	}

	private static void reportTemplatesError(ResultCallback callback, Throwable error) {
		callback.onFailure(ErrorCategory.describe(error, "Template"), ErrorCategory.fromThrowable(error));
	}

	private static void notifyTemplatesUpdated(ResultCallback callback, CompanySettings companySettings) {
		// Whatever getTemplates returns is passed on as is, with no filtering or copying here.
		callback.onSuccess("Templates updated", companySettings.getTemplates());
	}
}
