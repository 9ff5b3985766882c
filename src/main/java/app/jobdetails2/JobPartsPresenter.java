/*
 * Builds the parts list and billing totals for a job summary view. Items come from two sources
 * keyed by the job's parent key, stored parts and local part update records; buildItems merges
 * them with the update records first. refreshItems hands the result to the SummaryListener and,
 * for WorkType.JOB, recomputes billing. addWork must run before setListener, which renders once
 * from the lists addWork loaded and then registers the parts, updates and billing handlers.
 * Billing shows either invoice dates with the amount received plus pending payment updates, or
 * only that sum when nothing is invoiced.
 */
package app.jobdetails2;

import app.contracts.InvoiceContract;
import app.contracts.SummaryListener;
import app.contracts.WorkSummaryContract;
import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.data.updates.PaymentUpdatesSource;
import app.invoice.PartItemMapper;
import app.jobs.PartSyncJob;
import app.jobstatus.PartItem;
import app.util2.CommonUtils;
import app.work.repository.JobDetailsRepository;
import app.work.repository.OnboardingPreferences;
import app.work.repository.Repository;
import app.work.repository.StringSetting;
import com.briratro.work.data.model.UserInfo;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.record.BillingDetailsRecord;
import com.briratro.work.data.record.JobDetailsRecord;
import com.briratro.work.data.record.updates.InvoiceUpdatesRecord;
import com.briratro.work.data.record.updates.PartUpdatesRecord;
import com.briratro.work.data.record.updates.PaymentUpdatesRecord;
import sync.Context2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JobPartsPresenter implements WorkSummaryContract {

  /**
   * Only written by onStop, which sets it to false.
   */
  private final OnboardingPreferences<Boolean> loadingSubject;
  private JobDetailsRepository repository;
  private PartUpdatesDao partsRepository;
  private InvoiceContract invoices;
  private PaymentUpdatesSource billingRepository;
  private Context2 eventBus;
  private PartAndProductRemoteIdsSource idMapper;
  /**
   * Read once in the constructor and passed to every PartItem mapping.
   */
  private UserInfo userInfo;
  private SummaryListener view;
  /**
   * Latest stored parts and update records. Each handler replaces one list, and every refresh uses
   * both.
   */
  private List<Part> parts;
  private List<PartUpdatesRecord> partUpdates;
  private WorkInfo job;
  private String userId;

  /**
   * Created in the constructor and replaced by subscribeAll.
   */
  oe.i_2 subscriptions;

  public JobPartsPresenter(JobDetailsRepository repository,
                           Repository userRepository,
                           PartUpdatesDao partsRepository,
                           Context2 eventBus,
                           StringSetting stringSetting,
                           OnboardingPreferences<Boolean> loadingSubject,
                           InvoiceContract invoices,
                           PaymentUpdatesSource billingRepository,
                           PartAndProductRemoteIdsSource idMapper) {
    this.repository = repository;
    this.userInfo = userRepository.getUserInfo();
    this.partsRepository = partsRepository;
    this.eventBus = eventBus;
    userId = stringSetting.getValue();
    subscriptions = new oe.i_2();
    this.loadingSubject = loadingSubject;
    this.invoices = invoices;
    this.billingRepository = billingRepository;
    this.idMapper = idMapper;
  }

  private static boolean isNotDeleted(PartUpdatesRecord p) {
    return !p.isDeleted;
  }

  /**
   * Linear lookup of the part's id among the remote ids mapped from update records.
   */
  private static boolean isNotInList(List<Integer> remotePartIds, Part part) {
    return !remotePartIds.contains(part.getId());
  }

  private Integer mapRemotePartId(PartUpdatesRecord p) {
    return idMapper.getPartRemoteId(p.localPartId);
  }

  /**
   * The bill id is not used; billing is re-read from the job details each time.
   */
  private void onInvoiceReload(String billId) {
    updateBilling();
  }

  /**
   * Replaces only the stored parts and re-renders them with the update records last stored.
   */
  private void onPartsLoaded(List<Part> parts) {
    this.parts = parts;
    refreshItems();
  }

  private void onPartUpdatesLoaded(List<PartUpdatesRecord> updates) {
    partUpdates = updates;
    refreshItems();
  }

  /**
   * Sets the remote id on the record before mapping it, and records the record's part in
   * addedParts.
   */
  private PartItem createPartUpdateItem(List<Part> addedParts, PartUpdatesRecord p) {
    p.setRemotePartId(idMapper.getPartRemoteId(p.localPartId));
    PartItem item = PartItemMapper.fromUpdatesRecord(p, userInfo, userId);
    addedParts.add(p.getPart());
    return item;
  }

  private PartItem createPartItem(List<Part> addedParts, Part part) {
    PartItem item = PartItemMapper.fromPart(part, userInfo, userId);
    addedParts.add(part);
    return item;
  }

  /**
   * Registers onPartsLoaded as the handler for stored parts under the job's parent key.
   */
  private fe.m_2 loadParts() {
    return repository.observeAll(job.getParentWorkPk(), Part.class)
        .y(this::onPartsLoaded);
  }

  private fe.m_2 loadPartUpdates() {
    return partsRepository.observeAllForJob(job.getParentWorkPk())
        .y(this::onPartUpdatesLoaded);
  }

  private fe.m_2 loadInvoices() {
    return billingRepository.observeUpdates(job.getParentWorkPk())
        .y(this::onInvoiceReload);
  }

  private void showInvoice(Date invoiceDate, Date dueDate, BigDecimal balanceDue) {
    view.onRangeTotals(invoiceDate, dueDate, balanceDue);
  }

  /**
   * Cases are checked in order: a pending invoice update shows its own dates, otherwise an
   * invoiced record shows its dates, and otherwise only an amount due may be shown. A null record
   * shows nothing.
   */
  private void updateInvoice(BillingDetailsRecord model) {
    if (model == null) return;

    InvoiceUpdatesRecord updatesRecord = invoices.getUpdateRecord(job.getWorkPk());
    if (invoices.hasPendingUpdate(updatesRecord)) {
      showInvoice(
          updatesRecord.getInvoiceDate(),
          updatesRecord.getDueDate(),
          sumPayments(getAmountReceivedOrZero(model))
      );
    } else if (model.isInvoiced()) {
      showInvoice(
          model.getInvoiceDate(),
          model.getDueDate(),
          sumPayments(getAmountReceivedOrZero(model))
      );
    } else {
      updateAmountDue(model);
    }
  }

  /**
   * Skips the view only when there are no payment updates and CommonUtils.isPositive rejects the
   * received amount. With nothing received and one payment update of 20, the check is skipped and
   * 20 is shown.
   */
  private void updateAmountDue(BillingDetailsRecord model) {
    BigDecimal amountReceived = getAmountReceivedOrZero(model);
    List<PaymentUpdatesRecord> paymentUpdates = billingRepository.getPaymentUpdates(job.getWorkPk());
    if (!CommonUtils.isNotEmpty(paymentUpdates)) {
      if (!CommonUtils.isPositive(amountReceived)) return;
    }
    view.onTotal(sumPayments(amountReceived));
  }

  private BigDecimal getAmountReceivedOrZero(BillingDetailsRecord model) {
    BigDecimal amountReceived = model.getAmountReceived();
    if (amountReceived == null) amountReceived = BigDecimal.ZERO;
    return amountReceived;
  }

  /**
   * Adds every pending payment amount to the starting total; adding zero leaves the value
   * unchanged. For example, 50 received plus updates of 20 and 5 gives 75. Payment updates are
   * fetched again here, so updateAmountDue reads them twice.
   */
  private BigDecimal sumPayments(BigDecimal total) {
    total = total.add(new BigDecimal(0));
    for(PaymentUpdatesRecord p: billingRepository.getPaymentUpdates(job.getWorkPk())) {
      total = total.add(p.getAmount());
    }
    return total;
  }

  private void updateBilling() {
    BillingDetailsRecord model = getJobDetails().getBillingDetails();
    updateInvoice(model);
  }

  private JobDetailsRecord getJobDetails() {
    return repository.getJobDetails(job.getWorkPk());
  }

  private void disposeSubscriptions() {
    if (subscriptions != null) subscriptions.b();
  }

  /**
   * job and view must both be set. Billing is refreshed only for JOB work; other work types get
   * the item list alone.
   */
  private void refreshItems() {
    List<PartItem> parts = buildItems(this.parts, partUpdates);
    view.onItems(parts);
    if (job.getWorkType() == WorkType.JOB) {
      updateBilling();
    }
  }

  /**
   * Loads both lists directly so the first render in setListener has data before any handler runs.
   */
  @Override
  public void addWork(WorkInfo job) {
    this.job = job;
    parts = repository.getAll(job.getParentWorkPk());
    partUpdates = partsRepository.getAllForJob(job.getParentWorkPk());
  }

  /**
   * Queues a sync job whenever getPartCount returns a non-null value for the range; the count's
   * value is not checked.
   */
  @Override
  public void setRange(Integer from, Integer to) {
    if (partsRepository.getPartCount(job.getParentWorkPk(), from, to) != null) {
      eventBus.addJob(new PartSyncJob());
    }
  }

  /**
   * Order matters: the first render uses the lists from addWork, and only then are the handlers
   * registered.
   */
  @Override
  public void setListener(SummaryListener listener) {
    this.view = listener;
    refreshItems();
    subscribeAll();
  }

  /**
   * Disposes the current subscriptions. They are recreated only when setListener runs
   * subscribeAll.
   */
  @Override
  public void onStart() {
    disposeSubscriptions();
  }

  @Override
  public void onStop() {
    loadingSubject.setValue(false);
  }

  /**
   * Calls disposeSubscriptions on the old holder before creating a new one. Loaders are added with
   * updates first, then parts, then invoices.
   */
  private void subscribeAll() {
    disposeSubscriptions();
    subscriptions = new oe.i_2();
    subscriptions.a(loadPartUpdates());
    subscriptions.a(loadParts());
    subscriptions.a(loadInvoices());
  }

  /**
   * Null updates add nothing and leave remotePartIds empty, so addPartItems keeps every stored
   * part. The remote ids come from mapRemotePartId; items are built by createPartUpdateItem after
   * isNotDeleted is applied.
   */
  private void addPartUpdateItems(List<PartUpdatesRecord> updates, List<PartItem> partItems, List<Part> addedParts, List<Integer> remotePartIds) {
    if (updates == null) return;
    remotePartIds.addAll(s0.g_2.k0(updates).g0(this::mapRemotePartId).v(s0.b_2.c()));
    partItems.addAll(s0.g_2.k0(updates)
        .W(JobPartsPresenter::isNotDeleted)
        .g0(p -> createPartUpdateItem(addedParts, p))
        .v(s0.b_2.c()));
  }

  // Parts already covered by a local update record are skipped.
  private void addPartItems(List<Part> parts, List<PartItem> partItems, List<Part> addedParts, List<Integer> remotePartIds) {
    if (parts == null) return;
    partItems.addAll(s0.g_2.k0(parts)
        .W(p -> isNotInList(remotePartIds, p))
        .g0(p -> createPartItem(addedParts, p))
        .v(s0.b_2.c()));
  }

  /**
   * Update records must run first, because addPartItems checks stored parts against the remote ids
   * they collect. For example, an update whose local part maps to remote id 12, plus a stored part
   * with id 12, yields one item, built from the update.
   */
  List<PartItem> buildItems(List<Part> parts, List<PartUpdatesRecord> updates) {
    ArrayList<PartItem> partItems = new ArrayList<>();
    ArrayList<Part> addedParts = new ArrayList<>();
    ArrayList<Integer> remotePartIds = new ArrayList<>();
    addPartUpdateItems(updates, partItems, addedParts, remotePartIds);
    addPartItems(parts, partItems, addedParts, remotePartIds);
    return partItems;
  }
}
