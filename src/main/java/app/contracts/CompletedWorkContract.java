package app.contracts;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Part;

import java.math.BigDecimal;

import app.partedit.PartField;

/**
 * Apart from setDate and setWork, every operation reports back through the WorkDetailsContract it
 * is given.
 */
public interface CompletedWorkContract {
    void setDate(String date, Integer year, Integer month, Integer day);

    void setWork(WorkInfo work);

    void selectPartType(Part.PartType partType, boolean billable, WorkDetailsContract callback);

    /**
     * Like selectPartType, with one extra flag.
     */
    void changePartType(Part.PartType partType, boolean billable, boolean something, WorkDetailsContract callback);

    void setNotes(String tag, WorkDetailsContract callback);

    void setCategory(String category, WorkDetailsContract callback);

    void removeField(PartField field, WorkDetailsContract callback);

    void refresh(WorkDetailsContract callback);

    void setPrice(BigDecimal value, WorkDetailsContract callback);

    void focusField(PartField field, WorkDetailsContract callback);

    void setPartName(String tag, WorkDetailsContract callback);

    void setTaxable(boolean value, WorkDetailsContract callback);

    void selectField(PartField field, WorkDetailsContract callback);

    void setCode(String code, WorkDetailsContract callback);

    void setName(String name, WorkDetailsContract callback);

    void setLineNumber(Integer number, WorkDetailsContract callback);

    void cancel(WorkDetailsContract callback);

    void setDiscount(String name, Part.DiscountType discountType, WorkDetailsContract callback);

    void clearField(PartField field, WorkDetailsContract callback);

    void save(WorkDetailsContract callback);

    void setPartNumber(String code, WorkDetailsContract callback);

    void setDescription(String tag, WorkDetailsContract callback);
}
