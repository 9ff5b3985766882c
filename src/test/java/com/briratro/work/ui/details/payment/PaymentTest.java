/*
 * Robolectric tests of the payment screen reached from a job's billing tab. Payment types reach
 * the local database after a push and are read back both from that database and from the screen's
 * spinner. A payment is typed, submitted, confirmed in a review dialog, and its request to the
 * server is checked, along with the amount due on reopening. Other tests cover the refusal of
 * empty and zero amounts, and a type list that changes on the server and is synced again by push.
 */
package com.briratro.work.ui.details.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.briratro.mobile.work.R;
import com.briratro.work.data.record.PaymentTypeRecord;
import com.briratro.work.data.record.updates.PaymentUpdatesRecord;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;
import com.google.android.material.textfield.TextInputLayout;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testing.AppTestBase;
import testing.DetailsSteps;
import testing.PushSteps;

public class PaymentTest extends AppTestBase {

    /** The payment type names that the app has stored. */
    private static List<String> storedTypes() {
        List<String> names = new ArrayList<>();
        // Every stored PaymentTypeRecord is read, and the names keep the query's order.
        for (PaymentTypeRecord record : SQLite.select().from(PaymentTypeRecord.class).queryList()) {
            names.add(record.getName());
        }
        return names;
    }

    /** Opens today's job at the cafe (J-1002, with parts) on its billing tab and taps the payment button. */
    private static DetailsPaymentActivity_ openPayment(MainActivity_ main) {
        DetailsActivity_ details = DetailsSteps.openBilling(main);
        details.findViewById(R.id.details_parts_payment_button).performClick();
        return follow(details, DetailsPaymentActivity_.class);
    }

    private static List<String> typesShown(DetailsPaymentActivity_ payment) {
        Spinner spinner = payment.findViewById(R.id.payment_types);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Each spinner item is cast to PaymentTypeRecord, so an adapter holding anything else
            // would fail here.
            names.add(((PaymentTypeRecord) spinner.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submit(DetailsPaymentActivity_ payment) {
        payment.findViewById(R.id.details_billing_next_button).performClick();
        // Idling the main looper runs the work the click posted, so any review dialog or error
        // exists before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aConfirmedPaymentReachesTheServerWithItsType() {
        MainActivity_ main = startLoggedIn();
        // Login fetches the server's payment types.
        PushSteps.pushAndWaitFor("the payment types", "PaymentTypesChanged", () -> storedTypes().size() == 3);
        DetailsPaymentActivity_ payment = openPayment(main);

        // The amount due equals the invoice total of 261.12 before any payment.
        assertEquals("$261.12", ((TextView) payment.findViewById(R.id.details_amount_due_value)).getText().toString());
        assertEquals(List.of("Cash", "Cheque", "Card"), typesShown(payment));

        type(payment, R.id.amount_received, "50");
        ((Spinner) payment.findViewById(R.id.payment_types)).setSelection(1);
        type(payment, R.id.payment_reference, "CHQ-100");
        type(payment, R.id.payment_notes, "Paid at the counter");
        submit(payment);
        AlertDialog review = (AlertDialog) ShadowDialog.getLatestDialog();
        // The typed "50" is shown in the review as the currency amount 50.00.
        assertEquals("$50.00", ((TextView) review.findViewById(R.id.details_payment_review_amount)).getText().toString());
        review.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        waitFor("the payment at the server", () -> server.updates().stream().anyMatch(u -> "payment".equals(u.get("path"))));
        Map<?, ?> sent = (Map<?, ?>) server.updates().stream().filter(u -> "payment".equals(u.get("path")))
                .findFirst().get().get("body");
        assertEquals(1002L, ((Number) sent.get("jobId")).longValue());
        assertEquals(2L, ((Number) sent.get("paymentTypeId")).longValue());
        assertEquals("50", String.valueOf(sent.get("amount")));
        assertEquals("CHQ-100", sent.get("referenceNumber"));
        assertEquals("Paid at the counter", sent.get("notes"));
        // The server's balance for the job follows.
        assertEquals("50", ((Map<?, ?>) server.job(1002).get("billingDetails")).get("amountReceived"));
        // Opened again, the payment screen counts the sent payment once.
        waitFor("the sent payment's local record to go",
                () -> SQLite.select().from(PaymentUpdatesRecord.class).count() == 0);
        // Reopened after no pending payment record is left, the screen shows 261.12 − 50 = 211.12,
        // so the 50 is subtracted once.
        assertEquals("$211.12", ((TextView) openPayment(main).findViewById(R.id.details_amount_due_value)).getText().toString());
    }

    @Test
    public void anEmptyOrZeroAmountIsRefused() {
        DetailsPaymentActivity_ payment = openPayment(startLoggedIn());
        TextInputLayout amount = payment.findViewById(R.id.amount_received_input_layout);

        submit(payment);
        // With the field empty, the error is set and no fragment is added.
        assertEquals("Please enter an amount above zero.", String.valueOf(amount.getError()));
        assertTrue(payment.getSupportFragmentManager().getFragments().isEmpty());

        type(payment, R.id.amount_received, "0");
        // Typing clears the error; a zero amount brings it back.
        assertNull(amount.getError());
        submit(payment);
        // A typed 0 is refused with the same error as an empty field.
        assertEquals("Please enter an amount above zero.", String.valueOf(amount.getError()));
        assertTrue(payment.getSupportFragmentManager().getFragments().isEmpty());
        // Neither refused submit sends a payment to the server.
        assertTrue(server.updates().stream().noneMatch(u -> "payment".equals(u.get("path"))));
    }

    @Test
    public void aChangedPaymentTypeListShowsAfterPaymentSync() {
        MainActivity_ main = startLoggedIn();
        PushSteps.pushAndWaitFor("the payment types", "PaymentTypesChanged", () -> storedTypes().size() == 3);
        // The server's type list becomes two entries, ids 1 and 4, and the app is not told until
        // the push below.
        server.changePaymentTypes("[{\"id\": 1, \"description\": \"Cash\"}, {\"id\": 4, \"description\": \"EFTPOS\"}]");

        // The server tells the app by push that its payment types changed.
        PushSteps.pushAndWaitFor("the new payment types", "PaymentTypesChanged",
                () -> storedTypes().equals(List.of("Cash", "EFTPOS")));

        // A screen opened after the sync lists only the new types, in their stored order.
        assertEquals(List.of("Cash", "EFTPOS"), typesShown(openPayment(main)));
    }
}
