/*
 * Retrofit declarations for the field-work backend, covering: work lists, job and past-job
 * details, start/finish questions and answers, custom fields, status changes, parts, products,
 * files, signatures, invoices, payments, push registration and clock in/out. Every method takes
 * the Authorization header as its first argument, so the caller must pass the bearer string on
 * each call. Where the f_2 result carries a Response, the caller can see the HTTP status, headers
 * and error body. Otherwise it gets only the decoded body. Retrofit leaves out any @Query whose
 * value is null, so nullable paging and filter arguments can simply be skipped.
 */
package app.api;

import com.briratro.work.data.model.AnswerResponse;
import com.briratro.work.data.model.ClockInOutRequest;
import com.briratro.work.data.model.CompanySettings;
import com.briratro.work.data.model.DeviceRegistration;
import com.briratro.work.data.model.FieldUserSettings;
import com.briratro.work.data.model.PastJobDetails;
import com.briratro.work.data.model.TeldeRio;
import com.briratro.work.data.model.PaymentType;
import com.briratro.work.data.model.QuestionResponse;
import com.briratro.work.data.model.UnregisterDevice;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.details.CustomField;
import com.briratro.work.data.model.details.File;
import com.briratro.work.data.model.details.FileMetadata;
import com.briratro.work.data.model.details.JobDetails;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.details.Signature;
import com.briratro.work.data.model.details.payments.Payment;
import com.briratro.work.data.model.edit.ChangeJobStatus;
import com.briratro.work.data.model.edit.ChangeStatusErrorResponse;
import com.briratro.work.data.model.edit.CompletionNotesEdit;
import com.briratro.work.data.model.edit.EditCustomField;
import com.briratro.work.data.model.edit.EditCustomFieldErrorResponse;
import com.briratro.work.data.model.edit.SetJobPauseStatus;
import com.briratro.work.data.model.edit.SetJobTravelStatus;
import com.briratro.work.data.model.invoice.InvoiceRequest;
import com.briratro.work.data.model.product.AddProduct;
import com.briratro.work.data.model.product.Product;

import fe.f_2;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * This interface provides api requests
 */
public interface WorkApi {

    /**
     * Gets work of specific range from server
     * @param range           work range
     * @param lastModified    last modification date
     * @param orderBy         order of data by specific field
     * @param sortOrder       sort order on prev set field
     * @param offset          offset - paging
     * @param limit           limit - paging
     * @return - list of work
     */
    @GET("work/{range}")
    f_2<Response<List<Work>>> getWork(
            @Header("Authorization") String bearer,
            @Path("range") String range,
            @Query("lastModified") String lastModified,
            @Query("orderBy") String orderBy,
            @Query("sortOrder") String sortOrder,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("timezoneOffset") String timezoneOffset
    );

    /**
     * workType and workId are substituted into the path, so workType "jobs" with workId 42
     * requests jobs/42 relative to the base URL.
     */
    @GET("{workType}/{workId}")
    f_2<Response<JobDetails>> getJobDetails(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("workId") Long workId
    );

    /**
     * The answers list has no Response wrapper here, so the caller cannot read the status or
     * headers of this call.
     */
    @GET("{workType}/{jobId}/startfinishanswers")
    f_2<List<AnswerResponse>> getStartFinishAnswers(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("jobId") Long jobId
    );

    /**
     * Site custom fields are addressed under their client, so both ids are needed; the
     * client-level list comes from the next method.
     */
    @GET("clients/{clientId}/sites/{siteId}/customfields")
    f_2<Response<List<CustomField>>> getSiteCustomFields(
            @Header("Authorization") String bearer,
            @Path("clientId") Long clientId,
            @Path("siteId") Long siteId
    );

    @GET("clients/{clientId}/customfields")
    f_2<Response<List<CustomField>>> getClientCustomFields(
            @Header("Authorization") String bearer,
            @Path("clientId") Long clientId
    );

    /**
     * completedOn and textFilter may be null to drop that filter from the query string.
     */
    @GET("work/completed")
    f_2<Response<List<Work>>> getCompletedWork(
            @Header("Authorization") String bearer,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("completedOn") String completedOn,
            @Query("textFilter") String textFilter
    );

    /**
     * Sends the whole answers list as the request body in one call.
     */
    @PUT("{workType}/{jobId}/startfinishanswers")
    f_2<Void> saveStartFinishAnswers(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("jobId") Long jobId,
            @Body List<AnswerResponse> answers
    );

    @GET("jobs/{jobId}/customfields")
    f_2<Response<List<CustomField>>> getJobCustomFields(
            @Header("Authorization") String bearer,
            @Path("jobId") Long jobId
    );

    /**
     * Pages through TeldeRio records for one client with limit and offset; timezoneOffset is
     * passed through as a string.
     */
    @GET("clients/{clientId}/work/past")
    f_2<Response<List<TeldeRio>>> getTeldeRio(
            @Header("Authorization") String bearer,
            @Path("clientId") Long clientId,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("timezoneOffset") String timezoneOffset
    );

    /**
     * teldeRioId addresses the past record, not the current work id used by getJobDetails.
     */
    @GET("{workType}/past/{teldeRioId}")
    f_2<Response<PastJobDetails>> getPastJobDetails(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("teldeRioId") Long teldeRioId
    );

    /**
     * Retrofit expands an array query into one parameter per element, so {3, 7} becomes
     * jobTypeIds=3&jobTypeIds=7.
     */
    @GET("questions/startfinishtemplates")
    f_2<List<QuestionResponse>> getStartFinishQuestions(
            @Header("Authorization") String bearer,
            @Query("jobTypeIds") Integer [] jobTypeIds
    );

    /**
     * Several status changes go in one body. The reply is decoded as a list of
     * ChangeStatusErrorResponse, so the caller checks that list as well as the HTTP status.
     */
    @POST("{workType}/{workId}/statuses")
    f_2<Response<List<ChangeStatusErrorResponse>>> changeJobStatus(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("workId") Long workId,
            @Body List<ChangeJobStatus> list
    );

    /**
     * Same request and reply shapes as changeJobStatus, posting SetJobPauseStatus entries to the
     * pause path.
     */
    @POST("{workType}/{workId}/pause")
    f_2<Response<List<ChangeStatusErrorResponse>>> pauseJob(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("workId") Long workId,
            @Body List<SetJobPauseStatus> list
    );

    /**
     * Same shapes again, posting SetJobTravelStatus entries to the travel path.
     */
    @POST("{workType}/{workId}/travel")
    f_2<Response<List<ChangeStatusErrorResponse>>> setJobTravelStatus(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("workId") Long workId,
            @Body List<SetJobTravelStatus> list
    );

    /**
     * Work-level custom field edits. As with the site and client variants below, the reply is
     * decoded as a list of EditCustomFieldErrorResponse.
     */
    @PUT("{workType}/{workId}/customfields")
    f_2<Response<List<EditCustomFieldErrorResponse>>> updateJobCustomFields(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("workId") Long workId,
            @Body List<EditCustomField> list
    );

    @PUT("clients/{clientId}/sites/{siteId}/customfields")
    f_2<Response<List<EditCustomFieldErrorResponse>>> updateSiteCustomFields(
            @Header("Authorization") String bearer,
            @Path("clientId") Long clientId,
            @Path("siteId") Long siteId,
            @Body List<EditCustomField> list
    );

    @PUT("clients/{clientId}/customfields")
    f_2<Response<List<EditCustomFieldErrorResponse>>> updateClientCustomFields(
            @Header("Authorization") String bearer,
            @Path("clientId") Long clientId,
            @Body List<EditCustomField> list
    );

    /**
     * Response<Void> gives only the status of the update.
     */
    @PUT("{workType}/{workId}/completionnotes")
    f_2<Response<Void>> updateCompletionNotes(
            @Header("Authorization") String bearer,
            @Path("workType") String workType,
            @Path("workId") Long workId,
            @Body CompletionNotesEdit completionNotesEdit
    );

    /**
     * ResponseBody keeps the invoice preview raw, so the caller decides how to read the bytes and
     * must close the body.
     */
    @GET("invoices/preview/{workId}")
    f_2<Response<ResponseBody>> previewInvoice(
            @Header("Authorization") String bearer,
            @Path("workId") Long workId
    );

    @POST("invoices/send")
    f_2<Void> sendInvoice(
            @Header("Authorization") String bearer,
            @Body InvoiceRequest request
    );

    @GET("fielduser/settings")
    f_2<Response<FieldUserSettings>> getFieldUserSettings(@Header("Authorization") String bearer);

    @GET
    f_2<Response<List<Product>>> getProducts(@Header("Authorization") String bearer, @Url String url);

    @GET("company/products")
    f_2<Response<List<Product>>> getCompanyProducts(@Header("Authorization") String bearer);

    @GET("paymenttypes/manual")
    f_2<List<PaymentType>> getManualPaymentTypes(@Header("Authorization") String bearer);

    @GET("company/settings")
    f_2<CompanySettings> getCompanySettings(@Header("Authorization") String bearer);

    @POST("company/products")
    f_2<Response<List<Integer>>> addProducts(@Header("Authorization") String bearer, @Body List<AddProduct> list);

    /**
     * jobId is a Long path segment; the posted parts and the integer list in the reply are both
     * decoded by the configured converter.
     */
    @POST("jobs/{jobId}/parts")
    f_2<Response<List<Integer>>> addJobParts(@Header("Authorization") String bearer, @Path("jobId") Long id, @Body List<Part> list);

    /**
     * jobPartId is an Integer while jobId is a Long; both must be non-null, because Retrofit
     * rejects null path values.
     */
    @PUT("jobs/{jobId}/parts/{jobPartId}")
    f_2<Response<List<Integer>>> updateJobPart(@Header("Authorization") String bearer, @Path("jobId") Long id, @Path("jobPartId") Integer partId, @Body Part part);

    @DELETE("jobs/{jobId}/parts/{jobPartId}")
    f_2<Response<String>> deleteJobPart(@Header("Authorization") String bearer, @Path("jobId") Long id, @Path("jobPartId") Integer partId);

    /**
     * The caller builds the RequestBody, so it also sets the content type. Retrofit sends it
     * without conversion to the workType/workId target.
     */
    @POST("{workType}/{workId}/signatures")
    f_2<Response<Signature>> uploadSignature(@Header("Authorization") String bearer, @Path("workType") String worType, @Path("workId") Long workId, @Body RequestBody file);

    /**
     * Same raw-body upload as uploadSignature, with the reply decoded into a File.
     */
    @POST("{workType}/{workId}/files")
    f_2<Response<File>> uploadFile(@Header("Authorization") String bearer, @Path("workType") String worType, @Path("workId") Long workId, @Body RequestBody file);

    /**
     * Only the FileMetadata body is sent; the file bytes are not uploaded again.
     */
    @PUT("{workType}/{workId}/files/{fileId}")
    f_2<Response<String>> updateFileMetadata(@Header("Authorization") String bearer, @Path("workType") String workType, @Path("workId") Long workId, @Path("fileId") Long fileId, @Body FileMetadata metadata);

    @DELETE("{workType}/{workId}/files/{fileId}")
    f_2<Response<String>> deleteFile(@Header("Authorization") String bearer, @Path("workType") String workType, @Path("workId") Long workId, @Path("fileId") Long fileId);

    @POST("pushnotifications/register")
    f_2<Response<String>> registerDevice(@Header("Authorization") String bearer, @Body DeviceRegistration deviceRegistration);

    @HTTP(method = "DELETE", path = "pushnotifications/register", hasBody = true)
    f_2<Void> unregisterDevice(@Header("Authorization") String bearer, @Body UnregisterDevice deviceRegistration);

    /**
     * The reply is decoded into the same ClockInOutRequest type that was posted.
     */
    @POST("clockinout")
    f_2<Response<ClockInOutRequest>> clockInOut(@Header("Authorization") String bearer, @Body ClockInOutRequest clockInOutRequest);

    @POST("payment")
    f_2<Response<Void>> addPayment(@Header("Authorization") String bearer, @Body Payment payment);
}
