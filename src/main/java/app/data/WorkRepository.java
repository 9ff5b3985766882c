/*
 * Loads work data for the session's user: job details with their custom fields, work searches and
 * ranges, past work, products and a report download. The two detail methods fetch a job, turn
 * invalid details into session.buildRequest(500, ...), and otherwise request up to three
 * custom-field lists and merge them with the details into one DetailsBase. List methods hand
 * Retrofit responses straight to a GenericSubscriber. Every callback-taking method returns null
 * without any request when session.hasPendingCall fails.
 */
package app.data;

import com.briratro.work.data.model.TeldeRio;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.DetailsBase;
import com.briratro.work.data.model.details.JobDetails;
import com.briratro.work.data.model.product.Product;

import app.api.WorkApi;
import app.callback2.GenericSubscriber;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.platform.DateUtils;

import fe.f_2;
import fe.l_2;
import fe.m_2;

import schedulers.Scheduler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import work.api.SessionStore;
import work.api.WorkService;

public class WorkRepository implements WorkService {
	private Scheduler schedulers;
	private SessionStore session;
	private WorkApi api;

	public WorkRepository(WorkApi api, Scheduler scheduler, SessionStore session) {
		this.schedulers = scheduler;
		this.api = api;
		this.session = session;
	}

	@Override
	public m_2 fetchJobDetails(Long jobId, WorkType work, final ResultCallback<DetailsBase> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return api.getPastJobDetails(session.getUserId(), WorkType.pluralNameOf(work), jobId)
					.n(this::mapTeldeRioDetails)
					.A(schedulers.b()).s(schedulers.b())
					.w(new l_2<DetailsBase>() {
						@Override
						public void d(Throwable e) {
							reportError(e, ResultCallback, "TeldeRioDetails");
						}

						@Override
						public void e() {
						}

						@Override
						public void g(DetailsBase details) {
							ResultCallback.onSuccess("TeldeRioDetails", details);
						}
					});
		}
		return null;
	}

	private f_2<DetailsBase> mapTeldeRioDetails(Response<? extends JobDetails> jobDetailsResponse) {
		return loadJobDetails(jobDetailsResponse.body());
	}

	@Override
	public m_2 fetchJobSummary(Long jobId, WorkType work, final ResultCallback<DetailsBase> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return api.getJobDetails(session.getUserId(), WorkType.pluralNameOf(work), jobId)
					.n(this::mapWorkDetails)
					.A(schedulers.b()).s(schedulers.b())
					.w(new l_2<DetailsBase>() {
						@Override
						public void d(Throwable e) {
							reportError(e, ResultCallback, "WorkDetails");
						}

						@Override
						public void e() {}

						@Override
						public void g(DetailsBase details) {
							ResultCallback.onSuccess("WorkDetails", details);
						}
					});
		}
		return null;
	}

	private f_2<DetailsBase> mapWorkDetails(Response<JobDetails> jobDetailsResponse) {
		return loadJobDetails(jobDetailsResponse.body());
	}

	// Loads the client, job and site custom fields in parallel and combines them with the job details.
	private f_2<DetailsBase> loadJobDetails(JobDetails jobDetails) {
		// Invalid details skip all three custom-field requests, and session.buildRequest(500, ...)
		// is returned in their place.
		if (jobDetails.isInvalid()) {
			return session.buildRequest(500, "JobDetails is invalid");
		}

		// Each count gates its own request. The first list comes from getJobCustomFields by job
		// id, the second from getClientCustomFields by client id, and the third from site fields
		// by client and site id. getClient() must be non-null, since two of the loads read its id.
		f_2<Response<List<CustomField>>> clientCustomFieldsCall = loadClientCustomFields(jobDetails.getJobId(), jobDetails.numberOfJobCustomFields);
		f_2<Response<List<CustomField>>> jobCustomFieldsCall = loadJobCustomFields(jobDetails.getClient().getId(), jobDetails.numberOfClientCustomFields);
		f_2<Response<List<CustomField>>> siteCustomFieldsCall = loadSiteCustomFields(jobDetails.getClient().getId(), jobDetails.getSiteId(), jobDetails.getNumberOfSiteCustomFields());

		// The combiner receives the three responses in call order: job fields, client fields, site
		// fields.
		return f_2.J(clientCustomFieldsCall, jobCustomFieldsCall, siteCustomFieldsCall, (clientFieldsResponse, jobFieldsResponse, siteFieldsResponse) -> buildJobDetails(jobDetails, clientFieldsResponse, jobFieldsResponse, siteFieldsResponse));
	}

	private static DetailsBase buildJobDetails(JobDetails jobDetails, Response<List<CustomField>> clientFieldsResponse, Response<List<CustomField>> jobFieldsResponse, Response<List<CustomField>> siteFieldsResponse) {
		DetailsBase details = new DetailsBase();
		details.jobDetails = jobDetails;
		// The first call loads the job's fields (getJobCustomFields) and the second the client's.
		details.jobFields = clientFieldsResponse.body();
		details.clientFields = jobFieldsResponse.body();
		// body() is null for an unsuccessful response, so any one list can be null while the
		// others are filled.
		details.siteFields = siteFieldsResponse.body();
		return details;
	}

	@Override
	public m_2 searchWork(String keyword, ResultCallback<Response<List<Work>>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			// Only the keyword and the timezone offset are set; the five arguments between them
			// are null.
			return api.getWork(session.getUserId(), keyword, null, null, null, null, null, DateUtils.timezoneOffset())
					.A(schedulers.b()).s(schedulers.b())
					.w(new GenericSubscriber<Response<List<Work>>>("List of Work", ResultCallback, false));
		}
		return null;
	}

	@Override
	public m_2 fetchWorkForRange(Integer offset, Integer limit, String from, String to, ResultCallback<Response<List<Work>>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			// getCompletedWork takes limit before offset. For example, offset 20 and limit 10 call
			// getCompletedWork(userId, 10, 20, from, to).
			return this.api.getCompletedWork(session.getUserId(), limit, offset, from, to)
					.A(schedulers.b()).s(schedulers.a())
					.w(new GenericSubscriber<Response<List<Work>>>("CompletedWorkList", ResultCallback, false));
		}
		return null;
	}

	@Override
	public m_2 fetchProducts(ResultCallback<Response<List<Product>>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			// Products are requested with no scheduler calls, unlike the work lists.
			return this.api.getCompanyProducts(session.getUserId())
					.w(new GenericSubscriber<Response<List<Product>>>("List of Products", ResultCallback, false));
		}
		return null;
	}

	@Override
	public m_2 fetchTeldeRio(Integer offset, Integer limit, Long jobId, ResultCallback<Response<List<TeldeRio>>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return this.api.getTeldeRio(session.getUserId(), jobId, limit, offset, DateUtils.timezoneOffset())
					.A(schedulers.b()).s(schedulers.a())
					.w(new GenericSubscriber<Response<List<TeldeRio>>>("Past Work List", ResultCallback, false));
		}
		return null;
	}

	@Override
	public m_2 searchProducts(String keyword, ResultCallback<Response<List<Product>>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return this.api.getProducts(session.getUserId(), keyword)
					.w(new GenericSubscriber<Response<List<Product>>>("Products Next Page List", ResultCallback, false));
		}
		return null;
	}

	@Override
	public f_2<Response<ResponseBody>> downloadWorkReport(Long jobId) {
		// Returns the report chain without a subscriber; nothing in this method calls w on it.
		return api.previewInvoice(session.getUserId(), jobId)
				.A(schedulers.b())
				.s(schedulers.a());
	}

	private void reportError(Throwable e, ResultCallback ResultCallback, String identifier) {
		ResultCallback.onFailure(ErrorCategory.describe(e, identifier), ErrorCategory.fromThrowable(e));
	}

	private f_2<Response<List<CustomField>>> loadSiteCustomFields(Long clientId, Long siteId, int howMany) {
		// A zero count skips getSiteCustomFields and uses a successful Response wrapping a new
		// empty list, passed to f_2.o.
		if (isEmpty(howMany)) {
			return f_2.o(Response.success(new ArrayList<CustomField>()));
		}
		return api.getSiteCustomFields(session.getUserId(), clientId, siteId)
				.A(schedulers.b()).s(schedulers.b());
	}

	/**
	 * Only null and zero count as empty, so a negative count such as -1 still sends the request.
	 */
	private boolean isEmpty(Integer howMany) {
		return howMany == null || howMany == 0;
	}

	private f_2<Response<List<CustomField>>> loadClientCustomFields(Long jobId, int howMany) {
		if (isEmpty(howMany)) {
			return f_2.o(Response.success(new ArrayList<CustomField>()));
		}
		return api.getJobCustomFields(session.getUserId(), jobId)
				.A(schedulers.b()).s(schedulers.b());
	}

	/**
	 * The count here is an Integer, so a null count is possible and isEmpty treats it as zero.
	 */
	private f_2<Response<List<CustomField>>> loadJobCustomFields(Long clientId, Integer howMany) {
		if (isEmpty(howMany)) {
			return f_2.o(Response.success(new ArrayList<CustomField>()));
		}

		return api.getClientCustomFields(session.getUserId(), clientId)
				.A(schedulers.b()).s(schedulers.b());
	}
}
