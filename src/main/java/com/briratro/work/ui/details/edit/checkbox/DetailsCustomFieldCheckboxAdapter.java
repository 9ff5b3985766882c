/*
 * RecyclerView adapter that shows each custom-field option as a checkbox row and reports toggles
 * by row position to a selection listener. It maps each option to a label and checked flag and
 * builds rows from the context field. After setItems the caller must refresh the list.
 */
package com.briratro.work.ui.details.edit.checkbox;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.base.ui.BaseListAdapter;
import app.base.ui.ItemViewHolder;
import customfield.CustomFieldOption2;
import listener.SelectionListener;

import java.util.List;

class DetailsCustomFieldCheckboxAdapter extends BaseListAdapter<CustomFieldOption2, DetailsCustomFieldCheckboxItemView> {

    Context context;

    private SelectionListener<Integer> selectionListener;

    private void bindItem(ItemViewHolder<DetailsCustomFieldCheckboxItemView> holder, CustomFieldOption2 item) {
        final CheckboxItemState itemState = CheckboxItemMapper.toState(item);
        final DetailsCustomFieldCheckboxItemView itemView = holder.getItemView();
        itemView.checkBox.setText(itemState.text);
        // The old listener is removed before setChecked. Otherwise setting the state of a recycled
        // row would fire the previous row's listener and report a toggle the user never made.
        itemView.checkBox.setOnCheckedChangeListener(null);
        itemView.checkBox.setChecked(itemState.checked);
        // The position is captured at bind time, and the row reports this value until it is bound
        // again.
        final int position = holder.getAdapterPosition();
        itemView.checkBox.setOnCheckedChangeListener((button, isChecked)
                    -> onCheckChanged(position, button, isChecked));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<DetailsCustomFieldCheckboxItemView> holder, int position) {
        bindItem(holder, items.get(position));
    }

    private void onCheckChanged(int position, CompoundButton button, boolean isChecked) {
        // Only the position is reported, not the new checked state, so the receiver works out the
        // toggle itself. The listener must be set before any toggle, or this line throws
        // NullPointerException.
        selectionListener.onSelect(position);
    }

    @Override
    protected DetailsCustomFieldCheckboxItemView createItemView(ViewGroup parent, int viewType) {
        return DetailsCustomFieldCheckboxItemViewImpl.create(context);
    }

    void setSelectionListener(SelectionListener<Integer> selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setItems(List<CustomFieldOption2> result) {
        // The list is stored as given, not copied, and the caller must notify the adapter
        // afterwards.
        items = result;
    }
}
