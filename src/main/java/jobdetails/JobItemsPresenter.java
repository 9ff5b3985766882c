package jobdetails;

import analytics.AnalyticsTracker;

import calculator.TotalsCalculator;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.Part;

import dates.DateFormatter;

import interactor.JobItemsCallback;
import interactor.JobItemsInteractor;

import invoices.QueuedInvoiceChecker;
import invoices.QueuedInvoiceRemover;

import items.JobItemsView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import navigation.EditMode;

import repository.CurrencyProvider;
import repository.Preference;
import repository.UserRepository;

import util.FormatUtils;

import viewmodel.InvoiceItem;

/**
 * Presenter for the items of a job or appointment. Add, edit and delete first check for a queued
 * invoice, and confirming the warning removes that invoice before the action runs.
 */
public class JobItemsPresenter {
    private JobItemsView view;
    private List<InvoiceItem> items;
    WorkInfo work;
    boolean hasInvoice;
    boolean hasQuote;
    private BigDecimal savedTotal = BigDecimal.ZERO;
    private String currencyCode;
    boolean showTutorial;
    private final UserInfo userInfo;
    private final TotalsCalculator totalsCalculator;
    private JobItemsInteractor interactor;
    private QueuedInvoiceChecker queuedInvoiceChecker;
    private QueuedInvoiceRemover queuedInvoiceRemover;
    private AnalyticsTracker analyticsTracker;

    public JobItemsPresenter(wc.a_2<UserRepository> userRepositoryProvider, CurrencyProvider currencyProvider,
                             Preference<Boolean> tutorialPreference, TotalsCalculator totalsCalculator,
                             JobItemsInteractor interactor, QueuedInvoiceChecker queuedInvoiceChecker,
                             QueuedInvoiceRemover queuedInvoiceRemover, AnalyticsTracker analyticsTracker) {
        currencyCode = currencyProvider.getCurrencyCode();
        // Read once here. Later preference changes are not seen, and onTutorialDismissed only
        // updates this copy.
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

    private void removeQueuedInvoiceAndEdit(InvoiceItem item) {
        removeQueuedInvoice();
        editItem(item);
    }

    private void editItem(InvoiceItem item) {
        // Any type other than LineItem opens the labour editor.
        EditMode mode = item.type == Part.Type.LineItem ? EditMode.EDIT_PART : EditMode.EDIT_LABOUR;
        view.openItemEditor(item, mode);
    }

    private void setAddItemEnabled(boolean enabled) {
        if (enabled) {
            view.enableAddItem();
        } else {
            view.disableAddItem();
        }
    }

    // Items of an appointment belong to its job.
    private String getInvoiceOwnerId() {
        String id = work.getId();
        // The queued check and the removal both use this id, so they always refer to the same
        // owner.
        return work.getType() != WorkType.JOB ? work.getJobId() : id;
    }

    private void showItems(List<InvoiceItem> list) {
        // Kept as an ArrayList copy. onViewAllItemsClicked casts items to ArrayList, which holds
        // because init and this method are the only writers.
        items = new ArrayList<>(list);
        view.setItems(list);
        view.showTotal(formatTotal(list));
        view.showEmpty(list.isEmpty());
    }

    /**
     * Runs last in init, so read-only work overrides the editable and add-item state set earlier
     * from the period and permissions.
     */
    private void updateEditable() {
        if (isReadOnly()) {
            view.disableAddItem();
            view.setEditable(false);
        }
    }

    private void updateTutorial() {
        if (showTutorial) {
            view.showTutorial();
        } else {
            view.hideTutorial();
        }
    }

    private void updatePricesVisibility() {
        if (userInfo.canViewPrices()) {
            view.showPrices();
        } else {
            view.hidePrices();
        }
    }

    /**
     * Deletes straight away. The delete confirmation is shown only when no invoice is queued.
     */
    private void removeQueuedInvoiceAndDelete(InvoiceItem item) {
        removeQueuedInvoice();
        deleteItem(item.getLocalId(), item.getRemoteId());
    }

    public void onAddItemClicked() {
        if (isInvoiceQueued()) {
            showQueuedInvoiceWarning(() -> removeQueuedInvoiceAndAddItem());
        } else {
            openAddItem();
        }
    }

    public void onViewAllItemsClicked() {
        view.openItemsList((ArrayList) items, formatTotal(items));
    }

    public void onEditItemClicked(InvoiceItem item) {
        if (isInvoiceQueued()) {
            showQueuedInvoiceWarning(() -> removeQueuedInvoiceAndEdit(item));
        } else {
            editItem(item);
        }
    }

    /**
     * The action is handed to the view rather than run here. Every display of the warning is
     * tracked.
     */
    void showQueuedInvoiceWarning(je.a_2 onConfirm) {
        view.showQueuedInvoiceWarning(onConfirm);
        trackQueuedInvoiceValidation();
    }

    public void setHasQuote(boolean hasQuote) {
        this.hasQuote = hasQuote;
        updateQuoteSection();
    }

    public void onDeleteItemClicked(InvoiceItem item) {
        if (isInvoiceQueued()) {
            showQueuedInvoiceWarning(() -> removeQueuedInvoiceAndDelete(item));
        } else {
            view.showDeleteConfirmation(item);
        }
    }

    public void onTutorialDismissed() {
        showTutorial = false;
        view.dismissTutorial();
        interactor.markTutorialSeen();
    }

    /**
     * setView must come first. The callback is set on the interactor before any section is
     * updated.
     */
    public void init(WorkInfo work, boolean hasInvoice, boolean hasQuote) {
        this.work = work;
        this.hasInvoice = hasInvoice;
        this.hasQuote = hasQuote;
        items = new ArrayList<>();
        interactor.setWork(work);
        interactor.setCallback(createItemsCallback());
        // Past work is view-only. Adding items also needs the user's edit permission.
        boolean notPast = work.getPeriod() != Work.Period.PAST;
        view.setEditable(notPast);
        setAddItemEnabled(userInfo.canEditItems() && notPast);
        updateTutorial();
        updatePricesVisibility();
        updateInvoiceSection();
        updateQuoteSection();
        updateEditable();
    }

    private void trackQueuedInvoiceValidation() {
        analyticsTracker.trackEvent(R.string.analytics_add_item_path, R.string.analytics_details_queued_invoice_validation_event);
    }

    private void removeQueuedInvoice() {
        queuedInvoiceRemover.removeQueuedInvoice(getInvoiceOwnerId());
    }

    private void openAddItem() {
        view.openAddItem();
    }

    private BigDecimal calculateTotal(List<InvoiceItem> list) {
        return totalsCalculator.calculateTotal(list);
    }

    private String formatTotal(List<InvoiceItem> list) {
        return FormatUtils.formatCurrency(calculateTotal(list), currencyCode);
    }

    private void updateInvoiceSection() {
        if (hasInvoice) {
            view.showInvoiceSection();
        }
    }

    private void updateQuoteSection() {
        if (hasQuote) {
            view.showQuoteSection();
        }
    }

    private boolean isInvoiceQueued() {
        return queuedInvoiceChecker.isInvoiceQueued(getInvoiceOwnerId());
    }

    private boolean isReadOnly() {
        return !work.isEditable();
    }

    /**
     * The current items total minus the saved invoice or quote total, e.g. items of 120.00 against
     * a saved 100.00 give 20.00. savedTotal stays zero until a matching total loads.
     */
    public void showTotalDifference() {
        view.showTotalDifference(calculateTotal(items).subtract(savedTotal));
    }

    public void deleteItem(Integer localId, Integer remoteId) {
        interactor.deleteItem(localId, remoteId);
    }

    public void setView(JobItemsView view) {
        this.view = view;
    }

    public void stop() {
        interactor.stop();
    }

    JobItemsCallback createItemsCallback() {
        return new JobItemsCallback() {
            @Override
            public void onInvoiceLoaded(Date startDate, Date endDate, BigDecimal total) {
                // Ignored unless init reported an invoice. savedTotal changes only in that case.
                if (hasInvoice) {
                    view.showInvoiceSummary(formatDate(startDate), formatDate(endDate),
                            FormatUtils.formatCurrency(total, currencyCode));
                    view.showInvoiceBadge();
                    savedTotal = total;
                }
            }

            @Override
            public void onQuoteLoaded(BigDecimal total) {
                if (hasQuote) {
                    // Quotes have no date range, so both date slots get the placeholder.
                    view.showInvoiceSummary(FormatUtils.valueOrPlaceholder(null), FormatUtils.valueOrPlaceholder(null),
                            FormatUtils.formatCurrency(total, currencyCode));
                    savedTotal = total;
                }
            }

            private String formatDate(Date date) {
                return FormatUtils.valueOrPlaceholder(DateFormatter.format(date));
            }

            @Override
            public void onItemsLoaded(List<InvoiceItem> list) {
                showItems(list);
            }
        };
    }
}
