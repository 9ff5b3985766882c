package storage;

import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.product.Product;
import com.briratro.work.data.record.product.ProductRecord;
import com.briratro.work.data.record.product.ProductRecord_Table;

import app.work.repository.ReportConfig;
import app.work.repository.StringSetting;
import app.work.repository.WorkStatus;

import query.Db;

import subjects.Relay;

import java.util.List;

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
        return Db.select().from(ProductRecord.class).where(ProductRecord_Table.id.equalTo(productId)).querySingle();
    }

    /**
     * Product types are stored as the part type's ordinal, as the JSON converter reads them.
     */
    @Override
    public List<ProductRecord> searchProducts(Part.PartType type, String query) {
        return Db.select().from(ProductRecord.class)
                .where(ProductRecord_Table.type.equalTo(type.ordinal()),
                        ProductRecord_Table.name.like("%" + query + "%"))
                .queryList();
    }
}
