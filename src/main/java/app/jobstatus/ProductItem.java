/*
 * Copies name, description, part number and id from a ProductRecord into public fields.
 */
package app.jobstatus;

import com.briratro.work.data.record.product.ProductRecord;

public class ProductItem {

    public String name;
    public String description;
    public String partNumber;
    public int id;

    public ProductItem(ProductRecord record) {
        name = record.name;
        description = record.description;
        partNumber = record.partNumber;
        id = record.id;
    }
}
