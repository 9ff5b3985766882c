/*
 * Turns a list of custom field records into RecyclerView rows, and opens the editor that fits a
 * field's type when its row is tapped. To bind a row, the record and the adapter's editable and
 * read-only flags are wrapped in a CustomFieldItem and mapped through CustomFieldViewModelMapper.
 * The resulting model fills the row's header, its child text lines and its edit icon. setData only
 * swaps the list and flags, so the caller must notify the adapter afterwards. A tap passes three
 * gates before dispatchEdit picks an editor by field type.
 */
package app.details.customfields;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.ui.BaseActivity;
import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import app.jobstatus.CustomFieldItem;

import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.data.record.details.CustomFieldRecord;
import com.briratro.work.ui.details.edit.checkbox.DetailsCustomFieldCheckboxActivity_;
import com.briratro.work.ui.details.edit.dropdown.DetailsEditCustomFieldDropdownActivity_;
import com.briratro.work.ui.details.edit.freetext.DetailsEditFreeTextActivity_;

import java.util.List;

import ui.customfield.ArgsPickerFragment;

class CustomFieldAdapter extends BaseListAdapter<CustomFieldRecord, CustomFieldItemLayout> {

  private Context context;
  private WorkInfo workInfo;
  /**
   * Both flags are copied into each CustomFieldItem at bind time, so a change shows only when rows
   * are bound again.
   */
  private boolean editable = true;

  private boolean readOnly = false;

  public CustomFieldAdapter(Context context, WorkInfo workInfo) {
    this.context = context;
    this.workInfo = workInfo;
  }

  @Override
  protected CustomFieldItemLayout createItemView(ViewGroup parent, int viewType) {
    return CustomFieldItemView.create(context);
  }

  @Override
  public void onBindViewHolder(ItemViewHolder<CustomFieldItemLayout> holder, int position) {
    CustomFieldItem item = new CustomFieldItem(items.get(position), editable, readOnly);

    bindItem(holder, item);
    // The listener captures the position at bind time, and a new listener replaces it on every
    // rebind.
    holder.getItemView().setOnClickListener(createClickListener(position));
  }

  /**
   * This does not notify the adapter; CustomFieldsFragment calls notifyDataSetChanged after it.
   */
  public void setData(List<CustomFieldRecord> items, boolean editable, boolean readOnly) {
    this.items = items;
    this.editable = editable;
    this.readOnly = readOnly;
  }

  private void bindChildren(CustomFieldViewModel item, CustomFieldItemLayout view) {
    int size = item.items.size();
    for (int i = 0; i < size; i++) {
      String text = item.items.get(i);
      // Adds one child text view per string, at index i, so the order on screen follows the
      // model's list.
      CustomFieldChildLayout child = CustomFieldChildItemView.create(context);
      view.itemContainer.addView(child, i);
      setChildText(child, text);
    }
  }

  private void bindItem(ItemViewHolder<CustomFieldItemLayout> target,
      CustomFieldItem item) {
    CustomFieldItemLayout itemView = target.getItemView();
    // Rows are recycled, so the old children are cleared first; without this, child lines from a
    // previous record would pile up.
    itemView.itemContainer.removeAllViews();
    CustomFieldViewModel model =
        CustomFieldViewModelMapper.toViewModel(item);
    itemView.header.setText(model.title);
    bindChildren(model, itemView);
    itemView.editIcon.setVisibility(model.visibility);
  }

  private boolean isNotEditable(CustomFieldRecord item) {
    return !item.getCanEdit();
  }

  private View.OnClickListener createClickListener(final int position) {
    return (view) -> onItemClick(position, view);
  }

  /**
   * Each early return leaves the tap without effect: the list is read-only, the record's
   * getCanEdit is false, or the field comes from equipment.
   */
  private void onItemClick(int position, View view) {
    if (readOnly) {
      return;
    }
    CustomFieldRecord item = items.get(position);
    if (isNotEditable(item)) {
      return;
    }
    // Fields that come from equipment are not edited here.
    if (isEquipmentSource(item)) {
      return;
    }
    dispatchEdit(item);
  }

  private boolean isEquipmentSource(CustomFieldRecord item) {
    return item.getSource()
        .equals(WorkOwnerType.Equipment.toString());
  }

  private void dispatchEdit(CustomFieldRecord item) {
    // A type with no case here falls out of the switch and nothing opens. FreeText and LargeText
    // share one editor, which receives the type through fieldType.
    switch (item.getType()) {
      case CheckBox:
        openCheckboxEditor(item);
        break;
      case Dropdown:
        openDropdownEditor(item);
        break;
      case FreeText:
      case LargeText:
        openFreeTextEditor(item);
        break;
      case Date:
        showDatePicker(item);
        break;
    }
  }

  private void setChildText(CustomFieldChildLayout
                           childView, String text) {
    childView.childText.setText(text);
  }

  private void showDatePicker(CustomFieldRecord item) {
    // The adapter's Context must be a BaseActivity, because the cast fails otherwise; the picker
    // is shown under the tag DatePicker.
    ArgsPickerFragment.createBuilder().setCustomFieldId(item.getId())
        .setWorkInfo(workInfo).setCustomFieldSource(item.getSourceEnum()).
            build().show(((BaseActivity) context).getSupportFragmentManager(), "DatePicker");
  }

  private void openCheckboxEditor(CustomFieldRecord item) {
    // The checkbox and dropdown editors get the same three values: the work info, the field id and
    // the source enum.
    DetailsCustomFieldCheckboxActivity_.builder(context)
        .withWorkInfo(workInfo)
        .withCustomFieldId(item.getId())
        .withCustomFieldSource(item.getSourceEnum())
        .g();
  }

  private void openDropdownEditor(CustomFieldRecord item) {
    DetailsEditCustomFieldDropdownActivity_.builder(context)
        .withWorkInfo(workInfo)
        .withCustomFieldId(item.getId())
        .withCustomFieldSource(item.getSourceEnum())
        .g();
  }

  private void openFreeTextEditor(CustomFieldRecord item) {
    DetailsEditFreeTextActivity_.newBuilder(context)
        .workInfo(workInfo)
        .customFieldId(item.getId())
        .fieldType(item.getType())
        .customFieldSource(item.getSourceEnum())
        .g();
  }
}
