/*
 * Presents the item list (parts and labour) of a work record. init stores the work, registers a
 * SummaryListener with the interactor and sets up the buttons, tutorial message, price footer,
 * invoice section and quote section. The interactor then pushes item lists and saved totals back
 * through that listener, which refreshes the list, its formatted total and savedTotal. Add, edit
 * and delete clicks first check whether an invoice is queued for the owning job. If one is, a
 * dialog is shown, and cancelling the queued invoice happens only through that dialog's action,
 * before the requested step. setView must come before init, since init and the callbacks use the
 * view.
 */
package jobdetails;

import rx.functions.Action0;
import app.analytics.EventListener;
import app.contracts.SummaryListener;
import app.contracts.WorkSummaryContract;
import app.invoice.edit.LineItemMode;
import app.jobdetails2.PartCostCalculator;
import app.jobstatus.PartItem;
import app.platform.DateUtils;
import app.util2.StringUtils;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.Part;

import details.parts.PartsFragmentView;

import invoice.InvoiceCancelService;
import invoice.InvoicePendingCheck;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public class JobItemsPresenter {
    private PartsFragmentView view;
    /**
     * Holds a copy of the last list shown. init resets it to empty, so showTotalDifference and
     * onViewAllItemsClicked work on an empty list until the first onItems arrives.
     */
    private List<PartItem> items;
    WorkInfo work;
    boolean hasInvoice;
    boolean hasQuote;
    /**
     * The total last reported by the interactor for the invoice or quote. showTotalDifference
     * subtracts it from the current items total: items summing to 120.00 against a saved 100.00
     * give 20.00.
     */
    private BigDecimal savedTotal = BigDecimal.ZERO;
    private String currencyCode;
    boolean showTutorial;
    private final UserInfo userInfo;
    private final PartCostCalculator totalsCalculator;
    private WorkSummaryContract interactor;
    private InvoicePendingCheck queuedInvoiceChecker;
    private InvoiceCancelService queuedInvoiceRemover;
    private EventListener analyticsTracker;

    public JobItemsPresenter(wc.a_2<Repository> userRepositoryProvider, StringSetting currencyProvider,
                             OnboardingPreferences<Boolean> tutorialPreference, PartCostCalculator totalsCalculator,
                             WorkSummaryContract interactor, InvoicePendingCheck queuedInvoiceChecker,
                             InvoiceCancelService queuedInvoiceRemover, EventListener analyticsTracker) {
        // Currency code and tutorial flag are read once, so later setting changes are not seen by
        // this instance. A null tutorial value would throw when it is unboxed.
        currencyCode = currencyProvider.getValue();
        showTutorial = tutorialPreference.getValue().booleanValue();
        userInfo = userRepositoryProvider.get().getUserInfo();
        this.totalsCalculator = totalsCalculator;
        this.interactor = interactor;
        this.queuedInvoiceChecker = queuedInvoiceChecker;
        this.queuedInvoiceRemover = queuedInvoiceRemover;
        this.analyticsTracker = analyticsTracker;
    }

    private void removeQueuedInvoiceAndAddItem() {
        removeQueuedInvoice();
        openAddItem();
    }

    private void removeQueuedInvoiceAndEdit(PartItem item) {
        removeQueuedInvoice();
        editItem(item);
    }

    private void editItem(PartItem item) {
        // Any part type other than LineItem is edited in labour mode.
        LineItemMode mode = item.type == Part.PartType.LineItem ? LineItemMode.EDIT_PART : LineItemMode.EDIT_LABOUR;
        view.openPartEditor(item, mode);
    }

    private void setAddItemEnabled(boolean enabled) {
        if (enabled) {
            view.hideAddButton();
        } else {
            view.showAddButton();
        }
    }

    // Items of an appointment belong to its job.
    private String getInvoiceOwnerId() {
        String id = work.getWorkPk();
        // Both isInvoiceQueued and removeQueuedInvoice key on this id, so for non-job work they
        // act on the parent's invoice.
        return work.getWorkType() != WorkType.JOB ? work.getParentWorkPk() : id;
    }

    private void showItems(List<PartItem> list) {
        // Copies the list so that later changes to the caller's list do not alter items; the view
        // is given the passed list itself.
        items = new ArrayList<>(list);
        view.showParts(list);
        view.setTotalPriceText(formatTotal(list));
        // The empty view is visible exactly when the list has no entries.
        view.setEmptyViewVisible(list.isEmpty());
    }

    private void updateEditable() {
        if (isReadOnly()) {
            view.showAddButton();
            view.setDeleteEnabled(false);
        }
    }

    private void updateTutorial() {
        if (showTutorial) {
            view.showSharedMessage();
        } else {
            view.hideSharedMessage();
        }
    }

    private void updatePricesVisibility() {
        if (userInfo.getCanViewItemSubtotal()) {
            view.showFooter();
        } else {
            view.hideFooter();
        }
    }

    private void removeQueuedInvoiceAndDelete(PartItem item) {
        removeQueuedInvoice();
        deleteItem(item.getQuantity(), item.getSortOrder());
    }

    public void onAddItemClicked() {
        if (isInvoiceQueued()) {
            // The lambda is handed to the dialog as its action, so the queued invoice is cancelled
            // only through that dialog and never before it is shown.
            showQueuedInvoiceWarning(() -> removeQueuedInvoiceAndAddItem());
        } else {
            openAddItem();
        }
    }

    public void onViewAllItemsClicked() {
        // The cast holds because items is always created as an ArrayList, in init and in
        // showItems.
        view.addSignatures((ArrayList) items, formatTotal(items));
    }

    public void onEditItemClicked(PartItem item) {
        if (isInvoiceQueued()) {
            showQueuedInvoiceWarning(() -> removeQueuedInvoiceAndEdit(item));
        } else {
            editItem(item);
        }
    }

    /**
     * Shared by add, edit and delete. It shows the cancel-queued-invoice dialog with the given
     * follow-up action and records an analytics event each time the warning appears.
     */
    void showQueuedInvoiceWarning(Action0 onConfirm) {
        view.showCancelPendingInvoiceDialog(onConfirm);
        trackQueuedInvoiceValidation();
    }

    public void setHasQuote(boolean hasQuote) {
        this.hasQuote = hasQuote;
        // This can only show the payment button; passing false does not hide a button that is
        // already shown.
        updateQuoteSection();
    }

    public void onDeleteItemClicked(PartItem item) {
        if (isInvoiceQueued()) {
            showQueuedInvoiceWarning(() -> removeQueuedInvoiceAndDelete(item));
        } else {
            // Without a queued invoice, deletion goes through the view's dialog rather than
            // calling deleteItem directly.
            view.showDeleteDialog(item);
        }
    }

    public void onTutorialDismissed() {
        showTutorial = false;
        view.fadeInSharedMessage();
        interactor.onStop();
    }

    /**
     * Precondition: setView has been called. work and the flags are stored before the update
     * helpers run, because those helpers read them.
     */
    public void init(WorkInfo work, boolean hasInvoice, boolean hasQuote) {
        this.work = work;
        this.hasInvoice = hasInvoice;
        this.hasQuote = hasQuote;
        items = new ArrayList<>();
        interactor.addWork(work);
        interactor.setListener(createItemsCallback());
        // Past work passes false both to setDeleteEnabled and to setAddItemEnabled, whatever the
        // add-item permission; a past job with canAddJobItem true still passes false.
        boolean notPast = work.getWorkTypeStatus() != Work.WorkState.PAST;
        view.setDeleteEnabled(notPast);
        setAddItemEnabled(userInfo.getCanAddJobItem() && notPast);
        updateTutorial();
        updatePricesVisibility();
        updateInvoiceSection();
        updateQuoteSection();
        // Runs last so that, for work that is not accepted, its setDeleteEnabled(false) overrides
        // the delete setting made above.
        updateEditable();
    }

    private void trackQueuedInvoiceValidation() {
        analyticsTracker.onResize(R.string.analytics_add_item_path, R.string.analytics_details_queued_invoice_validation_event);
    }

    private void removeQueuedInvoice() {
        queuedInvoiceRemover.cancelInvoice(getInvoiceOwnerId());
    }

    private void openAddItem() {
        view.showAddPartDialog();
    }

    private BigDecimal calculateTotal(List<PartItem> list) {
        // Summation is delegated to the injected calculator; this presenter does no arithmetic on
        // line items itself.
        return totalsCalculator.sumLineTotals(list);
    }

    private String formatTotal(List<PartItem> list) {
        // Formats to two decimals with the currency code as prefix, through StringUtils.
        return StringUtils.formatTwoDecimalsWithPrefix(calculateTotal(list), currencyCode);
    }

    private void updateInvoiceSection() {
        if (hasInvoice) {
            view.showInvoiceButton();
        }
    }

    private void updateQuoteSection() {
        if (hasQuote) {
            view.showPaymentButton();
        }
    }

    private boolean isInvoiceQueued() {
        return queuedInvoiceChecker.hasPendingUpdate(getInvoiceOwnerId());
    }

    private boolean isReadOnly() {
        return !work.isAccepted();
    }

    public void showTotalDifference() {
        // The result is positive when the items now exceed the saved total and negative when they
        // fall below it. Because savedTotal starts at zero, before any total arrives this is the
        // plain items total.
        view.showTotal(calculateTotal(items).subtract(savedTotal));
    }

    public void deleteItem(Integer localId, Integer remoteId) {
        interactor.setRange(localId, remoteId);
    }

    public void setView(PartsFragmentView view) {
        this.view = view;
    }

    public void stop() {
        interactor.onStart();
    }

    SummaryListener createItemsCallback() {
        // The listener closes over this presenter, so its callbacks read and write hasInvoice,
        // hasQuote, savedTotal and items directly.
        return new SummaryListener() {
            @Override
            public void onRangeTotals(Date startDate, Date endDate, BigDecimal total) {
                // Range totals are used only when an invoice exists; otherwise the call is ignored
                // and savedTotal keeps its value.
                if (hasInvoice) {
                    view.showInvoiceDetails(formatDate(startDate), formatDate(endDate),
                            StringUtils.formatTwoDecimalsWithPrefix(total, currencyCode));
                    view.showReInvoiceLabel();
                    savedTotal = total;
                }
            }

            @Override
            public void onTotal(BigDecimal total) {
                if (hasQuote) {
                    // Both date fields get dashIfEmpty(null), because a quote total arrives
                    // without a date range.
                    view.showInvoiceDetails(StringUtils.dashIfEmpty(null), StringUtils.dashIfEmpty(null),
                            StringUtils.formatTwoDecimalsWithPrefix(total, currencyCode));
                    // If both flags are set, whichever of onRangeTotals and onTotal runs last
                    // decides savedTotal.
                    savedTotal = total;
                }
            }

            private String formatDate(Date date) {
                // A date that DateUtils formats to an empty string is passed through dashIfEmpty
                // instead of being shown bare.
                return StringUtils.dashIfEmpty(DateUtils.formatDate(date));
            }

            @Override
            public void onItems(List<PartItem> list) {
                showItems(list);
            }
        };
    }
}
