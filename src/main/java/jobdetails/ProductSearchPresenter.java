package jobdetails;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.product.Product;
import com.briratro.work.data.record.product.ProductRecord;
import com.briratro.work.data.record.updates.PartUpdatesRecord;

import contracts.ProductSearchContract;

import app.data.updates.PartUpdatesDao;
import dao.RemoteIdDao;

import eventbus.EventBus;

import events.RefreshEvent;

import fe.m_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import products.ProductSearchView;

import repository.ProductRepository;
import repository.SyncState;
import repository.WorkRepository;

import wc.a_2;

public class ProductSearchPresenter implements ProductSearchContract {
    public Part.Type partType;
    public m_2 subscription;
    private ProductSearchView view;
    private String query = "";
    Set<Integer> excludedProductIds = new HashSet<>();
    private ProductRepository productRepository;
    private EventBus eventBus;
    private WorkRepository workRepository;
    private PartUpdatesDao partUpdatesDao;
    private RemoteIdDao remoteIdDao;

    public ProductSearchPresenter(a_2<ProductRepository> productRepositoryProvider, EventBus eventBus,
                                  WorkRepository workRepository, PartUpdatesDao partUpdatesDao,
                                  RemoteIdDao remoteIdDao) {
        productRepository = productRepositoryProvider.get();
        this.eventBus = eventBus;
        this.workRepository = workRepository;
        this.partUpdatesDao = partUpdatesDao;
        this.remoteIdDao = remoteIdDao;
    }

    /**
     * Filters the repository's list in place, so that list must support removal through its
     * iterator.
     */
    private void showProducts(List<ProductRecord> list) {
        removeExcludedProducts(list);
        view.showProducts(list);
    }

    private List<PartUpdatesRecord> getPartUpdates(String workId) {
        return s0.g_2.k0(partUpdatesDao.getPartUpdates(workId)).g0(record -> resolveRemoteIds(record)).s0();
    }

    /**
     * Maps local ids to remote ids so they can be compared with parts from the repository. The
     * product id is mapped only when a local one exists.
     */
    private PartUpdatesRecord resolveRemoteIds(PartUpdatesRecord record) {
        record.setRemotePartId(remoteIdDao.getRemotePartId(record.getLocalPartId()));
        Integer localProductId = record.localProductId;
        if (localProductId != null) {
            record.setRemoteProductId(remoteIdDao.getRemoteProductId(localProductId));
        }
        return record;
    }

    private void onSyncStateChanged(SyncState state) {
        // Other states are ignored. The loading indicator is cleared only when the search is rerun
        // with the current query.
        if (state == SyncState.COMPLETED) {
            showProducts(productRepository.searchProducts(partType, query));
            view.showLoading(false);
        }
    }

    private void removeExcludedProducts(List<ProductRecord> list) {
        Iterator<ProductRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            Product product = (ProductRecord) iterator.next();
            if (excludedProductIds.contains(product.id)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void unsubscribe() {
        m_2 subscription = this.subscription;
        if (subscription != null) {
            subscription.b();
        }
    }

    /**
     * Exclusions are loaded before the first search so they filter it. The sync observer is
     * attached before the sync request, so its completion reaches onSyncStateChanged.
     */
    @Override
    public void init(Part.Type partType, String workId) {
        this.partType = partType;
        loadExcludedProducts(workId);
        resetSearch();
        subscribeToSync();
        requestProductsSync();
    }

    @Override
    public void search(String text) {
        // Stored normalized so a finished sync reruns the same search, e.g. "  Pipe " becomes
        // "pipe". Lowercasing uses the default locale.
        String normalizedQuery = query = text.toLowerCase().trim();
        showProducts(productRepository.searchProducts(partType, normalizedQuery));
    }

    // Products already on the work are left out, unless their part was deleted.
    void loadExcludedProducts(String workId) {
        List<Part> parts = workRepository.getParts(workId);
        List<PartUpdatesRecord> partUpdates = getPartUpdates(workId);
        List deletedPartIds = new ArrayList<>();
        // Pending deletions collect remote part ids. Every other pending update excludes its
        // product.
        for (PartUpdatesRecord record : partUpdates) {
            if (record.isDeleted()) {
                deletedPartIds.add(record.getRemotePartId());
                continue;
            }
            excludedProductIds.add(record.getRemoteProductId());
        }
        for (Part part : parts) {
            // A stored part counts only if no pending update deletes it.
            if (!deletedPartIds.contains(part.getRemoteId())) {
                excludedProductIds.add(part.getProductId());
            }
        }
    }

    public void subscribeToSync() {
        subscription = productRepository.observeSyncState().y(state -> onSyncStateChanged(state));
    }

    public void resetSearch() {
        query = "";
        showProducts(productRepository.searchProducts(partType, ""));
    }

    @Override
    public void setView(ProductSearchView view) {
        this.view = view;
    }

    @Override
    public void requestProductsSync() {
        eventBus.post(new RefreshEvent<>(true));
    }
}
