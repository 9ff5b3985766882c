/*
 * Declares the store for custom-field update records. Listing per job also takes a field type, and
 * the observe form takes a single d_2 of two strings instead of a job id.
 */
package app.data.updates;

import com.briratro.work.data.record.updates.CustomFieldsUpdatesRecord;

import a0.d_2;

import fe.f_2;

import java.util.List;

public interface CustomFieldsUpdatesDao {
    CustomFieldsUpdatesRecord getById(int id);
    void insert(CustomFieldsUpdatesRecord model);
    void delete2(CustomFieldsUpdatesRecord model);
    List<CustomFieldsUpdatesRecord> getAllForJob(String id, String fieldType);
    f_2<List<CustomFieldsUpdatesRecord>> observeAllForJob(d_2<String,String> query);
}
