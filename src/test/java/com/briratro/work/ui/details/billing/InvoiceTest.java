package com.briratro.work.ui.details.billing;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.services.details.FileDownloaderService;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestBase;
import testing.DetailsSteps;

public class InvoiceTest extends AppTestBase {

    /** Opens today's job at the cafe (J-1002, with parts) on its billing tab and taps the invoice button. */
    private static DetailsBillingActivity_ openInvoice(MainActivity_ main) {
        DetailsActivity_ details = DetailsSteps.openBilling(main);
        details.findViewById(R.id.details_parts_invoice_button).performClick();
        return follow(details, DetailsBillingActivity_.class);
    }

    static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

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
        row(invoice, 6).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent editIntent = shadowOf(invoice).getNextStartedActivity();
        DetailsBillingInvoiceNotesEditActivity_ edit = Robolectric
                .buildActivity(DetailsBillingInvoiceNotesEditActivity_.class, editIntent).setup().get();

        ((EditText) edit.findViewById(R.id.notes_edit_text)).setText("Gate code 4821");
        edit.findViewById(R.id.edit_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());
        shadowOf(invoice).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Billing invoice notes", "Gate code 4821"), texts(row(invoice, 6).itemView, new ArrayList<>()));
    }

    @Test
    public void sendingWithNoRecipientIsRefused() {
        DetailsBillingActivity_ invoice = openInvoice(startLoggedIn());
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);
        bindableDownloader();
        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The send step: the e-mail template, the photos and documents to attach.
        waitFor("the send step", () -> texts(invoice.getWindow().getDecorView(), new ArrayList<>()).contains("SEND"));
        assertTrue(texts(invoice.getWindow().getDecorView(), new ArrayList<>()).contains("site-plan.txt"));

        invoice.findViewById(R.id.details_billing_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Invoice invalid email address entered", snackbarText(invoice));
        assertTrue(server.updates().stream().noneMatch(u -> String.valueOf(u.get("path")).startsWith("invoices")));
    }

    /** The file downloader service, as the system hands it to the screens that bind to it. */
    private static void bindableDownloader() {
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
            rows.add(holder == null ? null : texts(holder.itemView, new ArrayList<>()));
        }
        return rows;
    }

    @Test
    public void thePreviewShowsTheJobsLinesAndTotals() {
        DetailsBillingActivity_ invoice = openInvoice(startLoggedIn());
        waitFor("the preview", () -> ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter() != null);

        List<List<String>> rows = rows(invoice);
        assertEquals(List.of("Bayside Cafe"), rows.get(0));
        assertEquals(List.of("Code (job)", "J-1002"), rows.get(2));
        assertTrue(rows.contains(List.of("Standard labour (per hour)", "1.50 × $141.08", "$192.38 excl. tax", "$211.62")));
        assertTrue(rows.contains(List.of("Mixer tap cartridge", "1.00 × $49.50", "$45.00 excl. tax", "$49.50")));
        assertEquals("$261.12", ((TextView) invoice.findViewById(R.id.details_billing_total_value)).getText().toString());
    }
}
