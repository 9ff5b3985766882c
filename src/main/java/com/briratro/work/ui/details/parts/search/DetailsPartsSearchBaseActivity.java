/*
 * Runs a searchable, refreshable list of catalogue products from which one is picked to add to a
 * work item. After views are bound, initViews sets up refresh, search and the list, connects the
 * presenter, and asks it for parts of partType under workInfo's parent work. Results come back
 * through showProducts and setRefreshing. Each change to the query goes to presenter.showNote,
 * pull-to-refresh calls presenter.onDone, and tapping a product opens the part editor for it in
 * the add mode chosen from partType, then closes the search.
 */
package com.briratro.work.ui.details.parts.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.details.Part;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.product.Product;
import com.briratro.work.data.record.product.ProductRecord;
import com.briratro.work.ui.details.edit.parts.DetailsPartEditActivity_;

import app.di4.DetailsEditComponent;

import java.util.List;

import app.platform.UiUtils;
import p8.PartsSearchAdapter;
import p8.PartsSearchView;
import androidx.core.content.ContextCompat;
import app.base.ui.BaseActivity;
import app.base.ui.RecyclerClickDetector;
import scroll.SectionDecoration;
import app.invoice.edit.LineItemMode;
import app.ui.callbacks.PartEditView;

public class DetailsPartsSearchBaseActivity extends BaseActivity implements PartsSearchView,
        SwipeRefreshLayout.OnRefreshListener {

    SearchView searchBar;
    RecyclerView recyclerView;
    ImageButton closeButton;
    SwipeRefreshLayout swipeRefresh;

    PartEditView presenter;
    PartsSearchAdapter adapter;

    WorkInfo workInfo;
    Part.PartType partType;

    private SectionDecoration sectionDecoration;
    private LineItemMode addType;

    @Override
    protected void setupViews() {
        // Fills presenter through the details edit component; initViews and the handlers below
        // call presenter without a null check.
        DetailsEditComponent.DetailsEditComponentHolder.get(getThorApp().getAppComponent()).inject(this);
    }

    void initViews() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.swipe_refresh_spinner_color));
        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; the query is passed on
                // each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.showNote(newText);
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerClickDetector(recyclerView, new
                ProductClickListener()));
        // Section headers use 22 dp for their size and 20 sp for their text, both converted to
        // pixels for the device's density.
        sectionDecoration = new SectionDecoration((int) UiUtils.dpToPx(this, 22.0F), getResources()
                .getColor(R.color.fast_scroll_section_title_color), UiUtils.spToPx(this, 20.0F));
        recyclerView.addItemDecoration(sectionDecoration);
        // connects the presenter to the activity
        presenter.showSummary(this);
        // LineItem maps to ADD_FROM_CATALOGUE; any other type, including null, maps to
        // ADD_LABOUR_FROM_CATALOGUE.
        addType = partType == Part.PartType.LineItem ? LineItemMode.ADD_FROM_CATALOGUE : LineItemMode
                .ADD_LABOUR_FROM_CATALOGUE;

        // workInfo must be non-null here, since its parent work pk is read directly.
        presenter.updatePart(partType, workInfo.getParentWorkPk());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onBind();
    }

    @Override
    public void showProducts(List<ProductRecord> products) {
        // A null list is ignored, and the products already shown stay.
        if (products != null) {
            // The decoration is removed while the data changes and added again afterwards, so the
            // list lays out again with section headers matched to the new items.
            recyclerView.removeItemDecoration(sectionDecoration);
            adapter.setProducts(products);
            adapter.notifyDataChanged();
            recyclerView.addItemDecoration(sectionDecoration);
        }
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    void close() {
        finish();
    }

    @Override
    public void onRefresh() {
        presenter.onDone();
    }

    static LineItemMode getAddType(DetailsPartsSearchBaseActivity activity) {
        return activity.addType;
    }

    private class ProductClickListener implements RecyclerClickDetector.ItemClickListener {
        @Override
        public void onItemClick(RecyclerView recyclerView1, View view, int position) {
            // position indexes the adapter's current list, the one showProducts last set.
            Product product = (ProductRecord) adapter.getItem(position);
            DetailsPartEditActivity_.newBuilder(DetailsPartsSearchBaseActivity.this).workInfo(workInfo)
                    .productId(product.id)
                    .editMode(getAddType(DetailsPartsSearchBaseActivity.this)).start();
            // Finishing takes the search off the back stack, so leaving the editor does not return
            // here.
            DetailsPartsSearchBaseActivity.this.finish();
        }

        @Override
        public void onItemLongClick(RecyclerView recyclerView1, View view, int position) {
        }
    }


}
