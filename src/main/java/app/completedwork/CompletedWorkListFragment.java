/*
 * Screen logic for the completed-work list. It implements CompletedWorkView so a
 * CompletedWorkPresenter can drive it, and forwards toolbar, search, swipe-to-refresh,
 * date-picker, scroll and back-press events to that presenter. setupViews must run after the view
 * fields are filled; it builds the adapter, registers listeners and attaches the presenter last.
 * onDestroyView undoes those registrations and detaches the view, while onDestroy detaches the
 * presenter fully. The hosting activity must be both a MainActivityBase, for the drawer, and a
 * MainNavigator.
 */
package app.completedwork;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.ui.details.DetailsActivity_;
import com.briratro.work.ui.main.MainActivityBase;
import com.google.android.material.appbar.AppBarLayout;

import app.base.ui.BackPressListener;
import app.base.ui.ForwardingFragment;
import di.CompletedWorkComponent;
import app.error.ErrorCategory;
import views.MainNavigator;
import app.platform.UiUtils;
import app.presenters.WorkFieldsMapper;
import scroll.LoadMoreCallback;
import scroll.LoadMoreScrollListener;
import app.util2.JobPkParser;
import app.util2.Logger2;

import java.util.Calendar;
import java.util.List;

public class CompletedWorkListFragment extends ForwardingFragment implements CompletedWorkView,
		Toolbar.OnMenuItemClickListener, DatePickerDialog.OnDateSetListener,
		SwipeRefreshLayout.OnRefreshListener, LoadMoreCallback, BackPressListener {
	private ActionBarDrawerToggle drawerToggle;
	Toolbar toolbar;
	AppBarLayout appBar;
	SwipeRefreshLayout swipeRefresh;
	ViewGroup offlineView;
	TextView noDataView;
	ViewGroup mainLayout;
	RecyclerView recyclerView;
	CompletedWorkPresenter presenter;
	private CompletedWorkAdapter adapter;
	private LoadMoreScrollListener scrollListener;
	private ProgressDialog progressDialog;

	public CompletedWorkListFragment() {
		// Members are injected in the constructor, so they are in place before any lifecycle
		// callback runs.
		CompletedWorkComponent.Initializer.get(ThorApplication.getInstance().getComponent()).inject(this);
	}

	/**
	 * Needs toolbar set; the close button is routed to presenter.clearSearch so the presenter
	 * decides what clearing does.
	 */
	private void setupSearch() {
		toolbar.inflateMenu(R.menu.completed_work);
		toolbar.setOnMenuItemClickListener(this);
		MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
		SearchView searchView = (SearchView) item.getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				presenter.search(query);
				return false;
			}
		});

		(searchView.findViewById(com.facebook.stetho.R.id.search_close_btn)).setOnClickListener(this::onSearchCloseClick);
	}

	/**
	 * Shows the no-data text for an empty list and always ends the loading state, so callers need
	 * not call hideLoading.
	 */
	public void setEmptyVisible(boolean empty) {
		if (empty) {
			noDataView.setVisibility(View.VISIBLE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
		hideLoading();
	}

	@Override
	public void showWorks(List<Work> works, boolean scrollToTop) {
		// The second flag is passed on as the adapter's first-row highlight.
		adapter.setWorks(works, scrollToTop);
		boolean empty = works.size() == 0;
		Logger2.debug("CompletedWorkListFrag", "Loading " + works.size() + " work recs");
		setEmptyVisible(empty);
	}

	@Override
	public boolean onBackPressed2() {
		MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
		if (!item.isActionViewExpanded()) {
			return false;
		}

		presenter.clearSearch();
		return true;
	}

	@Override
	public void showDatePicker() {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH);
		// The dialog opens on today's date; Calendar.MONTH is zero-based, so in March the month
		// passed is 2.
		int day = now.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dialog = new DatePickerDialog(getActivity(),
				R.style.date_time_picker_dialog_style,
				this,
				year,
				month,
				day);
		dialog.show();
	}

	@Override
	public void clearSearch() {
		MenuItem item = toolbar.getMenu().findItem(R.id.action_search);
		SearchView searchView = (SearchView) item.getActionView();
		// false keeps the emptied query from being submitted as a new search.
		searchView.setQuery("", false);
		item.collapseActionView();
	}

	@Override
	public void onError(ErrorCategory category, String logMessage, int userMessageID) {
		// Connection errors only show the offline view; other errors hide it and use the parent's
		// error handling.
		if (category.isConnectionError()) {
			setOfflineVisible(true);
		} else {
			setOfflineVisible(false);
			super.onError(category, logMessage, userMessageID);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	@Override
	public void onDestroyView() {
		adapter.setListener(null);
		adapter = null;
		toolbar.setOnMenuItemClickListener(null);
		toolbar.setNavigationOnClickListener(null);
		swipeRefresh.setOnRefreshListener(null);
		getDrawer().removeDrawerListener(drawerToggle);
		presenter.detachView();
		super.onDestroyView();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.request_show_calendar) {
			presenter.onCalendarRequested();
		}

		// Returning false leaves the item to other handlers.
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		((MainNavigator) getActivity()).setCheckedItem(R.id.nav_completed);
	}

	@Override
	public void hideLoading() {
		if (swipeRefresh != null) {
			swipeRefresh.setRefreshing(false);
		}

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		updateEmptyView(recyclerView);
	}

	@Override
	public void openDetails(Work work) {
		// Details are opened for the record's parent job, always in the COMPLETED state, sliding
		// up from the bottom.
		WorkInfo workInfo = new WorkInfo(work.getFormattedWorkType(),
				work.getWorkType(),
				Work.WorkState.COMPLETED);

		Intent intent = DetailsActivity_.intentBuilder(getContext())
				.withParentJobPk(JobPkParser.createPk(WorkType.JOB, work.getJobId()))
				.withWorkInfo(workInfo)
				.get();

		ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(),
				R.anim.activity_open_translate_from_bottom,
				R.anim.activity_no_animation);
		startActivity(intent, options.toBundle());
	}

	@Override
	public void setOfflineVisible(boolean visible) {
		if (visible) {
			offlineView.setVisibility(View.VISIBLE);
		} else {
			offlineView.setVisibility(View.GONE);
		}
		hideLoading();
	}

	void setupViews() {
		// Order matters: the adapter and scroll listener exist before the presenter is attached,
		// so any call the presenter makes on attach finds them ready.
		scrollListener = new LoadMoreScrollListener(this);
		Context context = getContext();
		swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.swipe_refresh_spinner_color));
		drawerToggle = createDrawerToggle();
		getDrawer().addDrawerListener(drawerToggle);

		toolbar.setNavigationOnClickListener(this::onNavigationClick);
		setupSearch();
		toolbar.setTitle(getString(R.string.nav_completed_work));

		drawerToggle.syncState();

		adapter = new CompletedWorkAdapter(getContext(), new WorkFieldsMapper());
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(scrollListener);
		adapter.setListener(presenter);
		swipeRefresh.setOnRefreshListener(this);
		presenter.attachView(this);
		updateEmptyView(recyclerView);
	}

	private void onNavigationClick(View v) {
		getDrawer().openDrawer(GravityCompat.START);
	}

	private void onSearchCloseClick(View v) {
		presenter.clearSearch();
	}

	private ActionBarDrawerToggle createDrawerToggle() {
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(),
				getDrawer(),
				toolbar,
				R.string.navigation_drawer_open,
				R.string.navigation_drawer_close) {
			// While open the drawer is unlocked so it can be swiped shut; once closed it is
			// locked, so only the navigation button opens it.
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
				updateEmptyView(drawerView);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			}
		};

		return toggle;
	}

	/**
	 * Only hides the soft keyboard for the given view.
	 */
	protected void updateEmptyView(View currentView) {
		UiUtils.hideKeyboard(currentView, getContext());
	}

	private DrawerLayout getDrawer() {
		// Throws ClassCastException if the host activity is not a MainActivityBase.
		return ((MainActivityBase) getActivity()).getDrawerLayout();
	}

	@Override
	public void loadMore() {
		presenter.loadMore();
	}

	@Override
	public void setSearchVisible(int visibility) {
		// Only View.VISIBLE shows the search item; INVISIBLE and GONE both hide it.
		toolbar.getMenu().findItem(R.id.action_search).setVisible(visibility == View.VISIBLE);
	}

	@Override
	public void showLoading() {
		if (swipeRefresh != null) {
			swipeRefresh.setRefreshing(true);
		}
	}

	@Override
	public void onRefresh() {
		presenter.refresh();
	}

	@Override
	public void resetPagination() {
		// Resets the load-more scroll listener's paging state.
		scrollListener.reset();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// month arrives zero-based from the dialog and is passed on unchanged.
		presenter.onDateChosen(year, month, dayOfMonth);
	}

	@Override
	public void appendWorks(List<Work> works) {
		adapter.appendWorks(works);
	}
}
