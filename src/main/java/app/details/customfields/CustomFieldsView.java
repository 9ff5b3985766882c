/*
 * Methods by which the screen receives records with their editable and read-only flags, and
 * toggles its empty message.
 */
package app.details.customfields;

import com.briratro.work.data.record.details.CustomFieldRecord;

import java.util.List;

public interface CustomFieldsView {
  void setEmptyViewVisible(boolean visible);

  void showCustomFields(List<CustomFieldRecord> customFields, boolean b, boolean isReadOnly);
}
