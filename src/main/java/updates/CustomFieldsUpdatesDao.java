package updates;

import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;

/**
 * The pending custom-field updates; see {@link app.data.updates.CustomFieldsUpdatesDao}, whose
 * callers remove an update through delete2.
 */
public interface CustomFieldsUpdatesDao extends app.data.updates.CustomFieldsUpdatesDao {

    void delete(CustomFieldsUpdatesRecord model);

    @Override
    default void delete2(CustomFieldsUpdatesRecord model) {
        delete(model);
    }
}
