package storage;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.product.Product;
import com.briratro.work.data.record.product.ProductRecord;
import com.briratro.work.data.record.product.ProductRecord_Table;

import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;
import app.work.repository.WorkStatus;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import subjects.Relay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Products are saved as ProductRecord rows. The download status and the next page address are
 * kept in two string settings, so a download resumes where it stopped after a restart.
 */
public class ReportConfigStore implements ReportConfig {

    private final StringSetting statusSetting;
    private final StringSetting nextPageSetting;
    private final Relay<WorkStatus> workStatus = Relay.create();

    public ReportConfigStore(StringSetting statusSetting, StringSetting nextPageSetting) {
        this.statusSetting = statusSetting;
        this.nextPageSetting = nextPageSetting;
    }

    @Override
    public Relay<WorkStatus> workStatus() {
        return workStatus;
    }

    @Override
    public void setStatus(WorkStatus status) {
        statusSetting.set(status.name());
        workStatus.onNext(status);
    }

    @Override
    public String getNextPageUrl() {
        return nextPageSetting.get();
    }

    @Override
    public void save(String nextPageUrl) {
        nextPageSetting.set(nextPageUrl == null ? "" : nextPageUrl);
    }

    @Override
    public void saveProducts(List<Product> products, String nextPageUrl) {
        if (products != null) {
            for (Product product : products) {
                new ProductRecord(product).save();
            }
        }
        save(nextPageUrl);
    }

    @Override
    public ProductRecord getById(Integer productId) {
        return SQLite.select().from(ProductRecord.class).where(ProductRecord_Table.id.equalTo(productId)).querySingle();
    }

    /**
     * A product's type is stored as the part type's ordinal (1 for line items, 2 for fixed
     * labour). The name is matched here rather than in SQL, so the query needs no escaping.
     */
    @Override
    public List<ProductRecord> searchProducts(Part.PartType partType, String query) {
        List<ProductRecord> products = SQLite.select().from(ProductRecord.class)
                .where(ProductRecord_Table.type.equalTo(partType.ordinal())).queryList();
        String needle = query.toLowerCase(Locale.getDefault());
        List<ProductRecord> result = new ArrayList<>();
        for (ProductRecord product : products) {
            if (product.name != null && product.name.toLowerCase(Locale.getDefault()).contains(needle)) {
                result.add(product);
            }
        }
        return result;
    }
}
