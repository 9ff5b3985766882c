package app.presenter;

import app.invoice.edit.LineItemMode;
import app.partedit.PartField;
import app.partedit.PartsView;
import app.partedit.ValueType;

import com.briratro.work.data.model.WorkInfo;

import java.math.BigDecimal;

/**
 * The part editor's presenter as its screen calls it: attach with the screen's extras, one call
 * per edited field, the quantity steps, save and close.
 */
public interface PartEditContract {

    void attach(PartsView view, LineItemMode mode, WorkInfo workInfo, Integer partId, Integer productId,
                Integer updateRowId, String noTaxRateLabel, int nameMinSize);

    void detach();

    void onFieldClicked(PartField field);

    void onTotalClicked();

    void onNameEdited(String name);

    void onDescriptionEdited(String description);

    void onPartNumberEdited(String partNumber);

    void onTaxRateEdited(Integer taxRateId);

    void onItemPriceEdited(String itemPrice);

    void onSupplierCostEdited(String supplierCost);

    void onDiscountEdited(String discount, ValueType valueType);

    void onMarkupEdited(String markup);

    void onQuantityEdited(String quantity);

    void changeQuantity(BigDecimal delta);

    void save(boolean markupAsAmount);

    void close();
}
