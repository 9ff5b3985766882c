/*
 * Screen logic for picking one option of a custom field from a list. A subclass fills the views,
 * the adapter and the extras. setUpViews then attaches the adapter, a tap detector and the button
 * listener, and binds the presenter with the field source, work info and field id. The presenter
 * drives the screen through setItems, setTitle, the button-state calls and clearItems, which ends
 * the activity. Row taps, save and cancel are forwarded to it.
 */
package com.briratro.work.ui.details.edit.dropdown;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseActivity;
import app.base.ui.RecyclerClickDetector;
import choice.ChoiceFieldContract;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.details.WorkOwnerType;
import com.briratro.work.ui.common.widget.EditButtonsView;
import customfield.CustomFieldOption2;
import app.di4.DetailsEditComponent;
import app.ui.OptionListAdapter;
import app.ui.OptionListView;

import java.util.List;

public class DetailsEditCustomFieldDropdownActivityBase extends BaseActivity implements OptionListView,
        EditButtonsView.EditButtonsListener {

    ChoiceFieldContract presenter7;

    RecyclerView recyclerView;
    TextView titleView;
    EditButtonsView editButtons;

    WorkInfo workInfo;
    Long customFieldId;
    WorkOwnerType customFieldSource;

    OptionListAdapter adapter;

    @Override
    protected void setupViews() {
        // Asks the edit component to inject this activity. presenter7 must hold a value before
        // setUpViews calls bind.
        DetailsEditComponent.DetailsEditComponentHolder.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    @Override
    public void setItems(List<CustomFieldOption2> items) {
        // A null list leaves the current options in place. Otherwise the list is handed to the
        // adapter and all rows are redrawn.
        if (items != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    void setUpViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Taps are detected through a touch listener on the list, not on the rows, so a tap
        // reports the row position under the finger.
        RecyclerClickDetector recyclerClickDetector = new RecyclerClickDetector(recyclerView, new OptionClickListener());
        recyclerView.addOnItemTouchListener(recyclerClickDetector);

        editButtons.setOnEditButtonsClick(this);
        // Binding comes last, after the adapter, tap handling and buttons are wired, so anything
        // the presenter pushes or triggers finds them ready.
        presenter7.bind(this, customFieldSource, workInfo, customFieldId);
    }

    private class OptionClickListener implements RecyclerClickDetector.ItemClickListener {

        @Override
        public void onItemClick(RecyclerView parent, View view, int position) {
            // Only the position goes to the presenter, which decides what choosing that option
            // means.
            presenter7.onItemClicked(position);
        }

        @Override
        public void onItemLongClick(RecyclerView parent, View view, int position) {
        }
    }

    @Override
    public void onSave() {
        presenter7.save();
    }

    @Override
    public void disableEditButtons() {
        // Hides the save button; enableEditButtons shows it again.
        editButtons.setSaveButtonVisible(false);
    }

    @Override
    public void clearItems() {
        // Ends the activity instead of emptying the list.
        finish();
    }

    @Override
    public void onCancel() {
        presenter7.close();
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
