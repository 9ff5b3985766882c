package p8;

import com.briratro.work.data.record.product.ProductRecord;

import java.util.List;

/**
 * The catalogue search screen as its presenter drives it: the products found and the refresh
 * indicator.
 */
public interface PartsSearchView {

    void showProducts(List<ProductRecord> products);

    void setRefreshing(boolean refreshing);
}
