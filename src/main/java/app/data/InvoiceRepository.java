/*
 * Sends an invoice request for the session's user and turns the outcome into one ResultCallback
 * call. Success carries no data; failure carries an ErrorCategory and a message tagged Invoice.
 */
package app.data;

import com.briratro.work.data.model.invoice.InvoiceRequest;

import app.api.WorkApi;
import app.callback2.ResultCallback;
import app.error.ErrorCategory;

import schedulers.Scheduler;

import work.api.InvoiceService;
import work.api.SessionStore;

public class InvoiceRepository implements InvoiceService {
	private final Scheduler schedulers;
	private final WorkApi api;
	private final SessionStore session;

	public InvoiceRepository(Scheduler schedulerProvider, SessionStore session, WorkApi api) {
		this.schedulers = schedulerProvider;
		this.session = session;
		this.api = api;
	}

	@Override
	public void submitInvoice(InvoiceRequest data, ResultCallback<Void> callback) {
		// The first lambda handles the API result and the second handles any Throwable.
		api.sendInvoice(session.getUserId(), data)
				.z(
					 response -> notifyInvoiceSent(callback, response),
					 error -> reportInvoiceError(callback, error));
	}

	private static void reportInvoiceError(ResultCallback callback, Throwable error) {
		callback.onFailure(ErrorCategory.describe(error, "Invoice"), ErrorCategory.fromThrowable(error));
	}

	/**
	 * The response is discarded, so onSuccess always gets null data.
	 */
	private static void notifyInvoiceSent(ResultCallback callback, Void response) {
		callback.onSuccess("Invoice sent", null);
	}
}
