/*
 * Lists products that can be added as parts to a work item and filters them by search text.
 * updatePart records the part type, collects product ids already on the work into
 * excludedProductIds, runs an empty search, subscribes to the repository's work status and posts a
 * refresh event. Every search result, including the one rerun when the status becomes COMPLETED,
 * passes through removeExcludedProducts before the view shows it. showSummary must attach the view
 * before updatePart, which already shows products.
 */
package jobdetails;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.product.Product;
import com.briratro.work.data.record.product.ProductRecord;
import com.briratro.work.data.record.updates.PartUpdatesRecord;

import app.ui.callbacks.PartEditView;

import app.data.updates.PartAndProductRemoteIdsSource;
import app.data.updates.PartUpdatesDao;
import app.work.repository.JobDetailsRepository;
import app.work.repository.ReportConfig;
import app.work.repository.WorkStatus;

import events.RefreshEvent;

import fe.m_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import loading.DataLoader;

import p8.PartsSearchView;

import wc.a_2;

public class ProductSearchPresenter implements PartEditView {
    public Part.PartType partType;
    public m_2 subscription;
    private PartsSearchView view;
    /**
     * The last normalized search text, reused when a sync completes so the refreshed list keeps
     * the same filter.
     */
    private String query = "";
    /**
     * Only grows: loadExcludedProducts adds to it and nothing clears it, so ids from an earlier
     * updatePart call stay excluded.
     */
    Set<Integer> excludedProductIds = new HashSet<>();
    private ReportConfig productRepository;
    private DataLoader eventBus;
    private JobDetailsRepository workRepository;
    private PartUpdatesDao partUpdatesDao;
    private PartAndProductRemoteIdsSource remoteIdDao;

    public ProductSearchPresenter(a_2<ReportConfig> productRepositoryProvider, DataLoader eventBus,
                                  JobDetailsRepository workRepository, PartUpdatesDao partUpdatesDao,
                                  PartAndProductRemoteIdsSource remoteIdDao) {
        productRepository = productRepositoryProvider.get();
        this.eventBus = eventBus;
        this.workRepository = workRepository;
        this.partUpdatesDao = partUpdatesDao;
        this.remoteIdDao = remoteIdDao;
    }

    private void showProducts(List<ProductRecord> list) {
        removeExcludedProducts(list);
        view.showProducts(list);
    }

    private List<PartUpdatesRecord> getPartUpdates(String workId) {
        // Each pending part update has its remote ids filled in before it is used.
        return s0.g_2.k0(partUpdatesDao.getPartUpdates(workId)).g0(record -> resolveRemoteIds(record)).s0();
    }

    private PartUpdatesRecord resolveRemoteIds(PartUpdatesRecord record) {
        // Mutates and returns the same record. The product remote id is looked up only when a
        // local product id exists; otherwise it is left as it was.
        record.setRemotePartId(remoteIdDao.getPartRemoteId(record.getLocalPartId()));
        Integer localProductId = record.localProductId;
        if (localProductId != null) {
            record.setRemoteProductId(remoteIdDao.getProductRemoteId(localProductId));
        }
        return record;
    }

    private void onSyncStateChanged(WorkStatus state) {
        if (state == WorkStatus.COMPLETED) {
            showProducts(productRepository.searchProducts(partType, query));
            view.setRefreshing(false);
        }
    }

    private void removeExcludedProducts(List<ProductRecord> list) {
        // Removes entries in place through the iterator, so the caller's list is changed, and that
        // same list is then shown.
        Iterator<ProductRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            Product product = (ProductRecord) iterator.next();
            if (excludedProductIds.contains(product.id)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onBind() {
        m_2 subscription = this.subscription;
        if (subscription != null) {
            subscription.b();
        }
    }

    @Override
    public void updatePart(Part.PartType partType, String workId) {
        this.partType = partType;
        loadExcludedProducts(workId);
        resetSearch();
        subscribeToSync();
        onDone();
    }

    @Override
    public void showNote(String text) {
        // The text is lower-cased and trimmed before searching, so "  Pipe " becomes "pipe". The
        // result is also kept in query.
        String normalizedQuery = query = text.toLowerCase().trim();
        showProducts(productRepository.searchProducts(partType, normalizedQuery));
    }

    // Products already on the work are left out, unless their part was deleted.
    void loadExcludedProducts(String workId) {
        List<Part> parts = workRepository.getParts(workId);
        List<PartUpdatesRecord> partUpdates = getPartUpdates(workId);
        // Holds the remote part ids of deleted updates; parts whose id appears here keep their
        // product available.
        List deletedPartIds = new ArrayList<>();
        for (PartUpdatesRecord record : partUpdates) {
            if (record.isDeleted()) {
                deletedPartIds.add(record.getRemotePartId());
                continue;
            }
            // A pending update that is not deleted excludes its remote product id even if its part
            // is not yet among the repository's parts.
            excludedProductIds.add(record.getRemoteProductId());
        }
        for (Part part : parts) {
            if (!deletedPartIds.contains(part.getId())) {
                excludedProductIds.add(part.getProductId());
            }
        }
    }

    public void subscribeToSync() {
        // The handle is kept so that onBind can call b() on it.
        subscription = productRepository.workStatus().y(state -> onSyncStateChanged(state));
    }

    public void resetSearch() {
        query = "";
        // Searches with an empty string for the current part type and also resets the stored
        // query.
        showProducts(productRepository.searchProducts(partType, ""));
    }

    @Override
    public void showSummary(PartsSearchView view) {
        this.view = view;
    }

    @Override
    public void onDone() {
        eventBus.post(new RefreshEvent<>(true));
    }
}
