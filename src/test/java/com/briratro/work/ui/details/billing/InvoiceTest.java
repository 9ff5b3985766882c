/*
 * Robolectric tests of the invoice flow from a job's billing tab. openInvoice opens the preview
 * screen; the notes editor is built from the intent the preview starts, and its result is
 * delivered back by hand. The send step takes recipients, photos and documents, and
 * bindableDownloader must run before it so the screen can bind the file downloader service. Two
 * tests stop the test server and watch the job manager through callbacks, proving that a queued
 * SendInvoiceJob waits behind a pending PartSyncJob and is cancelled when the parts change. sent()
 * finds the invoice body among the server's recorded updates.
 */
package com.briratro.work.ui.details.billing;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.jobs.PartSyncJob;
import app.jobs.SendInvoiceJob;
import details.parts.PartsFragment;

import testing.AppTestBase;
import testing.ItemsSteps;
import testing.DetailsSteps;
import testing.MediaSteps;

public class InvoiceTest extends AppTestBase {

    /** Opens today's job at the cafe (J-1002, with parts) on its billing tab and taps the invoice button. */
    private static DetailsBillingActivity_ openInvoice(MainActivity_ main) {
        DetailsActivity_ details = DetailsSteps.openBilling(main);
        details.findViewById(R.id.details_parts_invoice_button).performClick();
        return follow(details, DetailsBillingActivity_.class);
    }

    /**
     * The row is scrolled into view and the main looper idled so that RecyclerView lays it out;
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder.
     */
    static RecyclerView.ViewHolder row(DetailsBillingActivity_ invoice, int position) {
        RecyclerView list = invoice.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void anEditedInvoiceNoteShowsInThePreview() {
        DetailsBillingActivity_ invoice = openInvoice(startLoggedIn());
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);
        editInvoiceNote(invoice, "Gate code 4821");

        // Position 6 of the preview is the invoice notes row, and after the edit it shows its
        // title followed by the saved note.
        assertEquals(List.of("Invoice notes", "Gate code 4821"), ItemsSteps.texts(row(invoice, 6).itemView));
    }

    /** Taps the preview's invoice notes row, types the note in its editor and saves it. */
    private static void editInvoiceNote(DetailsBillingActivity_ invoice, String note) {
        // Clicking the notes row starts the editor; idling the looper records that start so the
        // intent can be taken next.
        row(invoice, 6).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent editIntent = shadowOf(invoice).getNextStartedActivity();
        // Started activities are only recorded, not run, so the editor is built from the captured
        // intent, and setup takes it through create, start and resume.
        DetailsBillingInvoiceNotesEditActivity_ edit = Robolectric
                .buildActivity(DetailsBillingInvoiceNotesEditActivity_.class, editIntent).setup().get();

        ((EditText) edit.findViewById(R.id.notes_edit_text)).setText(note);
        edit.findViewById(R.id.edit_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());
        // The editor's result code and data are fed back to the preview as the answer to
        // editIntent, which is how the note reaches the preview.
        shadowOf(invoice).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendingWithNoRecipientIsRefused() {
        DetailsBillingActivity_ invoice = openInvoice(startLoggedIn());
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);
        // The send step is reached only after the downloader's binder is registered, so its bind
        // to FileDownloaderService gets the created service.
        bindableDownloader();
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The send step: the e-mail template, the photos and documents to attach.
        waitFor("the send step", () -> ItemsSteps.texts(invoice.getWindow().getDecorView()).contains("SEND"));
        assertTrue(ItemsSteps.texts(invoice.getWindow().getDecorView()).contains("site-plan.txt"));

        // The second tap on next tries to send, with the recipient list still empty.
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter a valid email address.", snackbarText(invoice));
        // No update whose path begins with "invoices" may have been recorded, so nothing was sent.
        assertTrue(server.updates().stream().noneMatch(u -> String.valueOf(u.get("path")).startsWith("invoices")));
    }

    @Test
    public void sendingWithARecipientAndAPhotoReachesTheServer() {
        DetailsBillingActivity_ invoice = openInvoice(startLoggedIn());
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);
        editInvoiceNote(invoice, "Gate code 4821");
        bindableDownloader();
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The e-mail from the company's invoice template, filled in for the job.
        EditText body = invoice.findViewById(R.id.invoice_email_body);
        // The body starts empty and is filled from the invoice template, so it is read only once
        // it has text.
        waitFor("the e-mail body", () -> body.getText().length() > 0);
        assertEquals("Hello Bayside Cafe, please find attached the invoice for job J-1002.", body.getText().toString());

        // A recipient typed and added, the job's photo and one of its documents chosen.
        RecyclerView emails = invoice.findViewById(R.id.send_invoice_email_list);
        // Child 0 of the recipient list is the input row; after the add, the list's texts are the
        // emptied input followed by the new address.
        View input = emails.getChildAt(0);
        ((EditText) input.findViewById(R.id.recipient_email)).setText("owner@bayside.example");
        input.findViewById(R.id.add_recipient_button).performClick();
        ViewGroup photos = invoice.findViewById(R.id.photos_chooser_layout);
        photos.getChildAt(0).performClick();
        ViewGroup documents = invoice.findViewById(R.id.documents_chooser_layout);
        ((Switch) documents.getChildAt(1).findViewById(R.id.invoice_documents_attach_switch)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("", "owner@bayside.example"), ItemsSteps.texts(emails));
        assertTrue(photos.getChildAt(0).isSelected());

        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen closes as soon as the send is handed on, while the request reaches the server
        // later, so the request is waited for.
        assertTrue(invoice.isFinishing());
        DetailsSteps.waitLong("the invoice on the server", () -> sent() != null);
        Map<String, Object> request = sent();
        assertEquals(List.of("owner@bayside.example"), request.get("toEmailAddresses"));
        assertEquals("Hello Bayside Cafe, please find attached the invoice for job J-1002.", request.get("emailBody"));
        assertEquals("Gate code 4821", request.get("invoiceNotes"));
        // The chosen document and photo, by their file ids.
        assertEquals("[2002, 2101]", String.valueOf(request.get("documentIds")));
        // Only the first four characters are compared, so the rest of the invoice number is left
        // open.
        assertEquals("INV-", String.valueOf(((Map<?, ?>) server.job(1002).get("billingDetails")).get("invoiceNumber")).substring(0, 4));
    }

    /** On a phone-sized screen, where the billing tab has room for its parts list below the billing header. */
    @Config(qualifiers = "w411dp-h891dp")
    @Test
    public void theInvoiceGoesOnlyAfterThePendingPartChange() {
        DetailsActivity_ details = DetailsSteps.openBilling(startLoggedIn());
        AtomicBoolean partHeld = new AtomicBoolean();
        AtomicBoolean invoiceHeld = new AtomicBoolean();
        // The callback sets a flag when a SendInvoiceJob or a PartSyncJob finishes a run with
        // RESULT_FAIL_WILL_RETRY, that is, it failed and stays queued.
        ThorApplication.getInstance().getAppComponent().storage().addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                if (resultCode == JobManagerCallback.RESULT_FAIL_WILL_RETRY && job instanceof SendInvoiceJob) {
                    invoiceHeld.set(true);
                } else if (resultCode == JobManagerCallback.RESULT_FAIL_WILL_RETRY && job instanceof PartSyncJob) {
                    partHeld.set(true);
                }
            }
        });
        // The server is out of reach while the technician removes the tap cartridge from the job.
        int port = server.port();
        // The port is kept so the server can be started again at the same address later.
        server.stop();
        View cartridge = partRow(details, "Mixer tap cartridge");
        cartridge.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The part removal must have failed against the stopped server and be waiting for a retry
        // before the invoice is made.
        DetailsSteps.waitLong("the part change held back", partHeld::get);

        details.findViewById(R.id.details_parts_invoice_button).performClick();
        DetailsBillingActivity_ invoice = follow(details, DetailsBillingActivity_.class);
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);
        bindableDownloader();
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText body = invoice.findViewById(R.id.invoice_email_body);
        waitFor("the e-mail body", () -> body.getText().length() > 0);
        View input = ((RecyclerView) invoice.findViewById(R.id.send_invoice_email_list)).getChildAt(0);
        ((EditText) input.findViewById(R.id.recipient_email)).setText("owner@bayside.example");
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(invoice.isFinishing());
        // The invoice waits while the part change is pending.
        DetailsSteps.waitLong("the invoice held back", invoiceHeld::get);

        server.start(port);
        DetailsSteps.waitLong("the invoice on the server", () -> sent() != null);
        List<String> paths = new ArrayList<>();
        for (Map<String, Object> update : server.updates()) {
            paths.add(update.get("method") + " " + update.get("path"));
        }
        // indexOf gives -1 for a missing entry, so presence is checked first; without it the next
        // comparison would pass with -1 < index.
        assertTrue(paths.toString(), paths.indexOf("DELETE jobs/1002/parts/801") >= 0);
        // The part deletion must appear in the server's log before the invoice was posted.
        assertTrue(paths.toString(), paths.indexOf("DELETE jobs/1002/parts/801") < paths.indexOf("POST invoices/send"));
        // Only the labour is invoiced.
        List<?> items = (List<?>) sent().get("jobItems");
        // With the cartridge removed, one item is left: the labour line.
        assertEquals(1, items.size());
        assertEquals("Standard labour (per hour)", ((Map<?, ?>) items.get(0)).get("name"));
    }

    /** On a phone-sized screen, where the billing tab has room for its parts list. */
    @Config(qualifiers = "w411dp-h891dp")
    @Test
    public void aPendingInvoiceIsCancelledWhenThePartsChange() {
        DetailsActivity_ details = DetailsSteps.openBilling(startLoggedIn());
        AtomicBoolean invoiceHeld = new AtomicBoolean();
        AtomicBoolean invoiceCancelled = new AtomicBoolean();
        ThorApplication.getInstance().getAppComponent().storage().addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                // compareAndSet(false, …) only changes a false flag, so once a held SendInvoiceJob
                // sets it, later runs of other jobs cannot clear it.
                invoiceHeld.compareAndSet(false, job instanceof SendInvoiceJob && resultCode == JobManagerCallback.RESULT_FAIL_WILL_RETRY);
            }

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                // The flag is latched the same way, and only for a cancel that came from a cancel
                // request.
                invoiceCancelled.compareAndSet(false, job instanceof SendInvoiceJob && byCancelRequest);
            }
        });
        // The invoice is sent while the server is out of reach: it waits in the queue.
        int port = server.port();
        server.stop();
        details.findViewById(R.id.details_parts_invoice_button).performClick();
        DetailsBillingActivity_ invoice = follow(details, DetailsBillingActivity_.class);
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);
        bindableDownloader();
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = ((RecyclerView) invoice.findViewById(R.id.send_invoice_email_list)).getChildAt(0);
        ((EditText) input.findViewById(R.id.recipient_email)).setText("owner@bayside.example");
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The invoice must be held in the queue before the part is touched, so the removal meets a
        // pending invoice.
        DetailsSteps.waitLong("the invoice held back", invoiceHeld::get);

        // Removing a part warns that the pending invoice will be cancelled; yes cancels it and removes the part.
        partRow(details, "Mixer tap cartridge").findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.details_invoice_cancel_pending_invoice_alert_message),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // Confirming the warning both cancels the pending invoice and removes the part.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailsSteps.waitLong("the invoice cancelled", invoiceCancelled::get);

        server.start(port);
        // After the restart the part deletion still reaches the server.
        DetailsSteps.waitLong("the part removal on the server", () -> server.updates().stream()
                .anyMatch(u -> "DELETE".equals(u.get("method")) && "jobs/1002/parts/801".equals(u.get("path"))));
        // The cancelled invoice never reached the server, and the server's job stays not invoiced.
        assertEquals(null, sent());
        assertEquals(false, ((Map<?, ?>) server.job(1002).get("billingDetails")).get("isInvoiced"));
    }

    /** The row that names the part, on the parts list of the tab's page now on screen (the pager rebuilds it). */
    private static View partRow(DetailsActivity_ details, String name) {
        View[] found = new View[1];
        // Each poll fetches the list again, because the pager can replace it, and scrolls through
        // every position until a row's texts contain the name; a missing adapter makes the poll
        // fail and repeat.
        waitFor("the part row " + name, () -> {
            RecyclerView parts = MediaSteps.list(details, PartsFragment.class, R.id.recycler_view);
            for (int i = 0; parts.getAdapter() != null && i < parts.getAdapter().getItemCount() && found[0] == null; i++) {
                parts.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = parts.findViewHolderForAdapterPosition(i);
                // Any non-matching holder leaves the slot null, so the loop goes on only while
                // nothing has been found.
                found[0] = holder != null && ItemsSteps.texts(holder.itemView).contains(name) ? holder.itemView : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The invoice the server received, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> sent() {
        for (Map<String, Object> update : server.updates()) {
            // The first recorded update to invoices/send counts, and its request body is returned.
            if ("invoices/send".equals(update.get("path"))) {
                return (Map<String, Object>) update.get("body");
            }
        }
        return null;
    }

    /** The file downloader service, as the system hands it to the screens that bind to it. */
    private static void bindableDownloader() {
        // The service is created through Robolectric, and its onBind binder is registered for the
        // intent's component, so any bind to FileDownloaderService receives it.
        FileDownloaderService service = Robolectric.buildService(FileDownloaderService.class).create().get();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloaderService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                bind.getComponent(), service.onBind(bind));
    }

    /** The rows of the preview, each as its texts, scrolled through as the technician would. */
    static List<List<String>> rows(DetailsBillingActivity_ invoice) {
        RecyclerView list = invoice.findViewById(R.id.recycler_view);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A position that gets no holder after scrolling is kept as null, so list indexes
            // still match adapter positions.
            rows.add(holder == null ? null : ItemsSteps.texts(holder.itemView));
        }
        return rows;
    }

    @Test
    public void thePreviewShowsTheJobsLinesAndTotals() {
        DetailsBillingActivity_ invoice = openInvoice(startLoggedIn());
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);

        List<List<String>> rows = rows(invoice);
        assertEquals(List.of("Bayside Cafe"), rows.get(0));
        // Row 0 is the client's name and row 2 the job code; row 1 is not checked.
        assertEquals(List.of("Code (job)", "J-1002"), rows.get(2));
        // Labour: 1.50 × 141.08 = 211.62 including tax, shown as 192.38 excluding it, so 211.62 /
        // 192.38 ≈ 1.10.
        assertTrue(rows.contains(List.of("Standard labour (per hour)", "1.50 × $141.08", "$192.38 excl. tax", "$211.62")));
        // The cartridge: 1.00 × 49.50 = 49.50, and 45.00 × 1.10 = 49.50 excluding the tax.
        assertTrue(rows.contains(List.of("Mixer tap cartridge", "1.00 × $49.50", "$45.00 excl. tax", "$49.50")));
        // The total is 211.62 + 49.50 = 261.12, the two lines including tax.
        assertEquals("$261.12", ((TextView) invoice.findViewById(R.id.details_billing_total_value)).getText().toString());
    }
}
