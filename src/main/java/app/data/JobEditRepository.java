/*
 * Sends job edits for the session's user: file upload, file metadata change and delete, signature
 * upload, status, pause and travel changes, and client, site and job custom-field updates. Where a
 * WorkType is given, the API path names it through WorkType.pluralNameOf. Every call except the
 * file upload passes C a 30-second limit and a TIMEOUT-category NetworkException. Results reach
 * the caller's ResultCallback through DataSubscriber for the pause, status and travel lists, and
 * through GenericSubscriber otherwise. The three custom-field methods always send; every other
 * public method first checks session.hasPendingCall and returns null without sending anything when
 * it fails.
 */
package app.data;

import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.FileMetadata;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.model.edit.ChangeJobStatus;
import com.briratro.work.data.model.edit.ChangeStatusErrorResponse;
import com.briratro.work.data.model.edit.EditCustomField;
import com.briratro.work.data.model.edit.EditCustomFieldErrorResponse;
import com.briratro.work.data.model.edit.SetJobPauseStatus;
import com.briratro.work.data.model.edit.SetJobTravelStatus;
import com.briratro.work.network.error.NetworkException;

import app.api.WorkApi;
import app.callback2.DataSubscriber;
import app.callback2.GenericSubscriber;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;
import app.util2.CommonUtils;

import fe.f_2;
import fe.m_2;

import schedulers.Scheduler;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import work.api.JobService;
import work.api.SessionStore;

public class JobEditRepository implements JobService {
	private Scheduler schedulers;
	private SessionStore session;
	private WorkApi api;

	public JobEditRepository(WorkApi api, Scheduler scheduler, SessionStore session) {
		this.api = api;
		this.schedulers = scheduler;
		this.session = session;
	}

	private MultipartBody buildFileBody(String fileToUpload, String name, String displayName) {
		File file = new File(URI.create(fileToUpload).getPath());
		String mimeType = mimeType(file);
		RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
		return buildMultipartBody(name, displayName, requestFile);
	}

	private MultipartBody buildMultipartBody(String name, String displayName, RequestBody requestFile) {
		// The file part is always named file and carries the caller's file name. displayName is
		// added as a second text part only when hasValue passes.
		MultipartBody.Builder builder = new MultipartBody.Builder()
			.setType(MultipartBody.FORM)
			.addFormDataPart("file", name, requestFile);
		if (hasValue(displayName)) {
			builder.addFormDataPart("displayName", displayName);
		}
		return builder.build();
	}

	/**
	 * Signatures are always sent as image/png, whatever the file holds. signedBy is a text part
	 * placed before the file part.
	 */
	private MultipartBody buildSignatureBody(String name, String signedBy, String signatureToUpload) {
		File file = new File(URI.create(signatureToUpload).getPath());
		RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);

		return new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("signedBy", signedBy)
				.addFormDataPart("file", name, fileBody)
				.build();
	}

	/**
	 * The request builders below share one pattern: C receives 30 seconds and a TIMEOUT-category
	 * NetworkException whose message names the request, here Timeout DeleteFile.
	 */
	private m_2 requestDeleteFile(Long jobId, WorkType workType, Long fileId, ResultCallback<Response<String>> callback) {
		return api.deleteFile(session.getUserId(), WorkType.pluralNameOf(workType), jobId, fileId)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout DeleteFile")))
				.w(new GenericSubscriber<Response<String>>("Delete File", callback, false));
	}

	/**
	 * Pause, status and travel changes report through DataSubscriber. Their callback type is a
	 * list of ChangeStatusErrorResponse rather than a raw Response.
	 */
	private m_2 requestUpdateJobPause(Long jobId, WorkType workType, List<SetJobPauseStatus> pauseStatuses, ResultCallback<List<ChangeStatusErrorResponse>> callback) {
		return api.pauseJob(session.getUserId(), WorkType.pluralNameOf(workType), jobId, pauseStatuses)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout UpdateJobPause")))
				.w(new DataSubscriber<>("UpdateJobPause", callback, false));
	}

	private m_2 requestPostSignature(Long jobId, WorkType workType, RequestBody fileBody, ResultCallback<Response<Signature>> callback) {
		return api.uploadSignature(session.getUserId(), WorkType.pluralNameOf(workType), jobId, fileBody)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout PostSignature")))
				.w(new GenericSubscriber<Response<Signature>>("Post Signature", callback, false));
	}

	private m_2 requestUpdateJobStatus(Long jobId, WorkType workType, List<ChangeJobStatus> changeJobStatuses, ResultCallback<List<ChangeStatusErrorResponse>> callback) {
		return api.changeJobStatus(session.getUserId(), WorkType.pluralNameOf(workType), jobId, changeJobStatuses)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout UpdateJobStatus")))
				.w(new DataSubscriber<>("UpdateJobStatus", callback, false));
	}

	private m_2 requestUpdateJobTravel(Long jobId, WorkType workType, List<SetJobTravelStatus> changeJobStatuses, ResultCallback<List<ChangeStatusErrorResponse>> callback) {
		return api.setJobTravelStatus(session.getUserId(), WorkType.pluralNameOf(workType), jobId, changeJobStatuses)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout UpdateJobTravel")))
				.w(new DataSubscriber<>("UpdateJobTravel", callback, false));
	}

	/**
	 * No C step is attached to the upload, so this is the one request here that never gets a
	 * TIMEOUT NetworkException.
	 */
	private m_2 requestPostFile(Long jobId, WorkType workType, MultipartBody fileBody, ResultCallback<Response<com.briratro.work.data.model.details.File>> callback) {
		return api.uploadFile(session.getUserId(), WorkType.pluralNameOf(workType), jobId, fileBody)
				.w(new GenericSubscriber<Response<com.briratro.work.data.model.details.File>>("Post File", callback, false));
	}


	/**
	 * Builds the NetworkException inline instead of through timeoutError, with the same category
	 * and message form.
	 */
	private m_2 requestPutFile(Long jobId, WorkType workType, Long fileId, FileMetadata fileMetadata, ResultCallback<Response<String>> callback) {
		return api.updateFileMetadata(session.getUserId(), WorkType.pluralNameOf(workType), jobId, fileId, fileMetadata)
				.C(30, TimeUnit.SECONDS, f_2.l(new NetworkException(ErrorCategory.TIMEOUT, "Timeout PutFile")))
				.w(new GenericSubscriber<Response<String>>("Put File", callback, false));
	}

	@Override
	public m_2 fetchJobDocumentUrl(Long id, WorkType work, Long fileId, ResultCallback<Response<String>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return requestDeleteFile(id, work, fileId, ResultCallback);
		}
		return null;
	}

	@Override
	public m_2 uploadJobFile(Long jobId, WorkType workType, Long fileId, FileMetadata fileMetadata, ResultCallback<Response<String>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return requestPutFile(jobId, workType, fileId, fileMetadata, ResultCallback);
		}
		return null;
	}

	@Override
	public m_2 setJobPauseStatus(Long jobId, WorkType workType, List<SetJobPauseStatus> changeJobStatuses, ResultCallback<List<ChangeStatusErrorResponse>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return requestUpdateJobPause(jobId, workType, changeJobStatuses, ResultCallback);
		}
		return null;
	}

	@Override
	public m_2 editCustomFields(Long clientId, WorkType work, List<EditCustomField> customFieldDao, ResultCallback<Response<List<EditCustomFieldErrorResponse>>> ResultCallback) {
		return api.updateJobCustomFields(session.getUserId(), WorkType.pluralNameOf(work), clientId, customFieldDao)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout JobCustomFields")))
				.w(new GenericSubscriber<Response<List<EditCustomFieldErrorResponse>>>("Put Job CustomFields", ResultCallback, false));
	}

	@Override
	public m_2 fetchJobFile(Long jobId, WorkType work, String fileToUpload, String name, String displayName, ResultCallback<Response<com.briratro.work.data.model.details.File>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return requestPostFile(jobId, work, buildFileBody(fileToUpload, name, displayName), ResultCallback);
		}
		return null;
	}

	@Override
	public m_2 editCustomFieldsByJobId(Long clientId, Long siteId, List<EditCustomField> customFieldDao, ResultCallback<Response<List<EditCustomFieldErrorResponse>>> ResultCallback) {
		return api.updateSiteCustomFields(session.getUserId(), clientId, siteId, customFieldDao)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout SiteCustomFields")))
				.w(new GenericSubscriber<Response<List<EditCustomFieldErrorResponse>>>("Put SiteCustomFields", ResultCallback, false));
	}

	@Override
	public m_2 editCustomFieldsByJob(Long clientId, List<EditCustomField> customFieldDao, ResultCallback<Response<List<EditCustomFieldErrorResponse>>> ResultCallback) {
		return api.updateClientCustomFields(session.getUserId(), clientId, customFieldDao)
				.C(30, TimeUnit.SECONDS, f_2.l(timeoutError("Timeout ClientCustomFields")))
				.w(new GenericSubscriber<Response<List<EditCustomFieldErrorResponse>>>("Put ClientCustomFields", ResultCallback, false));
	}

	@Override
	public m_2 changeJobStatus(Long jobId, WorkType work, List<ChangeJobStatus> changeJobStatuses, ResultCallback<List<ChangeStatusErrorResponse>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return requestUpdateJobStatus(jobId, work, changeJobStatuses, ResultCallback);
		}
		return null;
	}

	@Override
	public m_2 setJobTravelStatus(Long jobId, WorkType work, List<SetJobTravelStatus> changeJobStatuses, ResultCallback<List<ChangeStatusErrorResponse>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return requestUpdateJobTravel(jobId, work, changeJobStatuses, ResultCallback);
		}
		return null;
	}

	@Override
	public m_2 fetchJobSignature(Long jobId, WorkType workType, String name, String signedBy, String signatureToUpload, ResultCallback<Response<Signature>> ResultCallback) {
		if (session.hasPendingCall(ResultCallback)) {
			return requestPostSignature(jobId, workType, buildSignatureBody(name, signedBy, signatureToUpload), ResultCallback);
		}
		return null;
	}

	private NetworkException timeoutError(String message) {
		return new NetworkException(ErrorCategory.TIMEOUT, message);
	}

	/**
	 * Only null counts as no value, so an empty displayName is still sent as an empty part.
	 */
	private boolean hasValue(String displayName) {
		return displayName != null;
	}

	/**
	 * Derives the MIME type from the path string alone, through CommonUtils.getMimeType.
	 */
	String mimeType(File file) {
		return CommonUtils.getMimeType(file.getPath());
	}
}
