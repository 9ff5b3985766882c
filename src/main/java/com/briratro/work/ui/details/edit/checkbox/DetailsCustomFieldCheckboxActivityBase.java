/*
 * Screen logic for editing a multi-choice custom field as a checkbox list. A subclass fills the
 * view fields, the adapter and the extras, and then setUpViews wires the list and buttons and
 * binds the presenter. After that the presenter drives the screen through setItems, setTitle and
 * the button-state calls. Taps, save and cancel go back to the presenter, and close finishes the
 * activity.
 */
package com.briratro.work.ui.details.edit.checkbox;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseActivity;
import checkboxlist.CheckboxListView;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.ui.common.widget.EditButtonsView;
import customfield.CustomFieldOption2;
import app.di4.DetailsEditComponent;
import app.invoice.edit.MultiChoiceFieldPresenter;

import java.util.List;

public class DetailsCustomFieldCheckboxActivityBase extends BaseActivity implements CheckboxListView,
        EditButtonsView.EditButtonsListener {

    MultiChoiceFieldPresenter presenter6;

    RecyclerView recyclerView;
    TextView titleView;
    EditButtonsView editButtons;

    WorkInfo workInfo;
    Long customFieldId;
    WorkOwnerType customFieldSource;

    DetailsCustomFieldCheckboxAdapter adapter;

    @Override
    protected void setupViews() {
        // Asks the edit component to inject this activity. presenter6 must hold a value before
        // setUpViews calls bind on it.
        DetailsEditComponent.DetailsEditComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    @Override
    public void setItems(List<CustomFieldOption2> items) {
        // A null list is ignored and the current rows stay on screen. Otherwise the adapter's list
        // is replaced and every row is redrawn.
        if (items != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    void setUpViews() {
        // The tap listener is set before the adapter is attached, so rows are never bound without
        // it. The presenter is bound last, so any items it pushes land in a list that is already
        // attached.
        adapter.setSelectionListener(this::onItemChecked);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter6.bind(this, customFieldSource, workInfo, customFieldId);
        editButtons.setOnEditButtonsClick(this);
    }

    /**
     * Forwards only the row position; the presenter decides what the tap changes.
     */
    private void onItemChecked(Integer position) {
        presenter6.onItemClicked(position);
    }

    @Override
    public void onSave() {
        presenter6.save();
    }

    @Override
    public void disableEditButtons() {
        // Hides the save button rather than greying it out; enableEditButtons shows it again.
        editButtons.setSaveButtonVisible(false);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onCancel() {
        presenter6.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void enableEditButtons() {
        editButtons.setSaveButtonVisible(true);
    }
}
