/*
 * Receiving side for part-line edits: each call names the line by PartField, amounts use
 * BigDecimal, and saveWorkDetails submits the whole form with its
 * PartCostCalculator.PartCostFields costs.
 */
package app.contracts;

import com.briratro.work.data.model.details.Part;

import java.math.BigDecimal;
import java.util.HashSet;

import app.jobdetails2.PartCostCalculator;
import app.partedit.PartField;
import app.partedit.ValueType;

public interface WorkDetailsContract {

    void saveWorkDetails(String code, String description, String notes, String signame, String signatureHash, Integer workType, PartCostCalculator.PartCostFields costs);

    void setNote(PartField field, String text);

    void setQuantity(PartField field, BigDecimal quantity);

    void addPart(ValueType valueType, Part.DiscountType discountType, BigDecimal number);

    void saveDraft();

    void setSignature(String signature);

    void updatePartQuantity(PartField field, ValueType valueType, BigDecimal quantity);

    void setLineNumber(PartField field, Integer number);

    void setTotal(BigDecimal total);

    /**
     * Because a HashSet is passed, each PartField appears at most once per removal call.
     */
    void removeItems(HashSet<PartField> selectedItems);
}
