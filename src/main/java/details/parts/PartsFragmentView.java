package details.parts;

import rx.functions.Action0;
import app.invoice.edit.LineItemMode;
import app.jobstatus.PartItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The parts tab as its presenter drives it: the part lines and total, the shared-parts message,
 * the add button, the invoice and payment controls and the part dialogs.
 */
public interface PartsFragmentView {

    void showParts(List<PartItem> parts);

    void setTotalPriceText(String price);

    void showTotal(BigDecimal price);

    void setEmptyViewVisible(boolean visible);

    void setDeleteEnabled(boolean enabled);

    void showFooter();

    void hideFooter();

    void showAddButton();

    void hideAddButton();

    void showSharedMessage();

    void hideSharedMessage();

    void fadeInSharedMessage();

    void showInvoiceButton();

    void showPaymentButton();

    void showReInvoiceLabel();

    void showInvoiceDetails(String issued, String due, String paid);

    void addSignatures(ArrayList<PartItem> parts, String costString);

    void showAddPartDialog();

    void openPartEditor(PartItem part, LineItemMode mode);

    void showDeleteDialog(PartItem part);

    void showCancelPendingInvoiceDialog(Action0 action);
}
