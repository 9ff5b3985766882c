/*
 * Reports analytics events for a submitted payment update. trackPayment fires an onStart event
 * when the reference number is non-empty, then one when the notes are non-empty, then always an
 * onProgress submit event; each event path is rebuilt from the work info by the builder.
 */
package app.payment;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.record.updates.PaymentUpdatesRecord;

import app.analytics.EventListener;
import app.util2.AnalyticsEventBuilder;
import app.util2.StringUtils;

/**
 * Encapsulates the Analytics logic for Payment.
 */
public class PaymentAnalytics {

    private final EventListener analytics;
    private final AnalyticsEventBuilder pathResolver;

    public PaymentAnalytics(EventListener analytics, AnalyticsEventBuilder pathResolver) {
        this.analytics = analytics;
        this.pathResolver = pathResolver;
    }

    private void addNotesEvent(PaymentUpdatesRecord record, WorkInfo workInfo) {
        // Notes that StringUtils.isNotEmpty rejects send no event.
        if (StringUtils.isNotEmpty(record.getNotes())) {
            analytics.onStart(pathResolver.build(workInfo), R.string.analytics_payment_path,
                R.string.analytics_payment_add_notes_event);
        }
    }

    private void addReferenceEvent(PaymentUpdatesRecord record, WorkInfo workInfo) {
        if (StringUtils.isNotEmpty(record.getReferenceNumber())) {
            analytics.onStart(pathResolver.build(workInfo), R.string.analytics_payment_path,
                R.string.analytics_payment_add_reference_event);
        }
    }

    /**
     * The events go out in a fixed order: reference, notes, submit.
     */
    public void trackPayment(PaymentUpdatesRecord record, WorkInfo workInfo) {
        addReferenceEvent(record, workInfo);
        addNotesEvent(record, workInfo);
        trackSubmit(workInfo);
    }

    /**
     * The submit event is sent even when neither the reference nor the notes event fired.
     */
    private void trackSubmit(WorkInfo workInfo) {
        analytics.onProgress(pathResolver.build(workInfo), R.string.analytics_payment_path,
            R.string.analytics_payment_submit_event);
    }
}
