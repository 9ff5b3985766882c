/*
 * Listener that receives a CustomFieldRecord through its one method.
 */
package app.callback3;

import com.briratro.work.data.record.details.CustomFieldRecord;

public interface CustomFieldRecordCallback {
    void onCustomFieldRecord(CustomFieldRecord customFieldRecord);
}
