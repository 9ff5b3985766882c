/*
 * Declares edits and lookups for a work item's parts, prices, quantities, tags, notes and
 * signature. Every method returns void, so the only channel for a result is the
 * WorkDetailsContract passed in. Part lines are addressed either by a PartField or by a String
 * code, tag or name.
 */
package app.contracts;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.Part;

import java.math.BigDecimal;

import app.partedit.PartField;

/**
 * Apart from setDate and removePart, every operation reports back through the WorkDetailsContract it
 * is given.
 */
public interface CompletedWorkContract {
    /**
     * The date arrives twice, as a String and as separate Integer year, month and day, so callers
     * supply both forms together.
     */
    void setDate(String date, Integer year, Integer month, Integer day);

    void removePart(WorkInfo work);

    /**
     * Part.PartType picks the kind of part to add, and the boolean marks it billable.
     */
    void addPartWithFlag(Part.PartType partType, boolean billable, WorkDetailsContract callback);

    /**
     * Like addPartWithFlag, with one extra flag.
     */
    void addPartFlagged(Part.PartType partType, boolean billable, boolean something, WorkDetailsContract callback);

    void loadNotes(String tag, WorkDetailsContract callback);

    void loadCategory(String category, WorkDetailsContract callback);

    /**
     * loadPrice, loadItem, loadQuantity and setLineNumber all take a PartField, which identifies
     * the one part line they act on.
     */
    void loadPrice(PartField field, WorkDetailsContract callback);

    void loadAllTags(WorkDetailsContract callback);

    void setPrice(BigDecimal value, WorkDetailsContract callback);

    void loadItem(PartField field, WorkDetailsContract callback);

    void loadTag(String tag, WorkDetailsContract callback);

    void setCompleted(boolean value, WorkDetailsContract callback);

    void loadQuantity(PartField field, WorkDetailsContract callback);

    void loadByTag(String code, WorkDetailsContract callback);

    void loadUnit(String name, WorkDetailsContract callback);

    /**
     * loadLine looks up by Integer number, whereas the other loaders take a String key or a
     * PartField.
     */
    void loadLine(Integer number, WorkDetailsContract callback);

    void setSignature(WorkDetailsContract callback);

    /**
     * Unlike the two flag-based adders, this one picks the part by name and carries a
     * Part.DiscountType.
     */
    void addPartByName(String name, Part.DiscountType discountType, WorkDetailsContract callback);

    void setLineNumber(PartField field, WorkDetailsContract callback);

    void loadTotals(WorkDetailsContract callback);

    void loadSupplier(String code, WorkDetailsContract callback);

    void loadSignature(String tag, WorkDetailsContract callback);
}
