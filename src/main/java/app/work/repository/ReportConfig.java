package app.work.repository;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.product.Product;
import com.briratro.work.data.record.product.ProductRecord;

import subjects.Relay;

import java.util.List;

/**
 * The product catalogue kept on the device and the state of its paged download: the address of
 * the next page to fetch and whether the download is running or complete.
 */
public interface ReportConfig {

    /**
     * Emits each status that setStatus stores.
     */
    Relay<WorkStatus> workStatus();

    void setStatus(WorkStatus status);

    String getNextPageUrl();

    /**
     * Sets the address of the next page to fetch; an empty one starts the download again from the
     * first page.
     */
    void save(String nextPageUrl);

    void saveProducts(List<Product> products, String nextPageUrl);

    ProductRecord getById(Integer productId);

    /**
     * The stored products of the given part type whose name contains the query.
     */
    List<ProductRecord> searchProducts(Part.PartType type, String query);
}
