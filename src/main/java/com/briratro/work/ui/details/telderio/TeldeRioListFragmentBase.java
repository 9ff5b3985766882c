/*
 * Shows a paged list of past work items and hands user actions to ListPresenter. The presenter
 * calls back through TeldeRioListView to replace or extend the items and to toggle the offline and
 * progress states. The presenter is injected in the constructor, but attachView runs only from
 * setUpList, which needs views that a subclass binds first. Pull-to-refresh, scrolling to the end
 * and item taps each go to the presenter. A selection comes back as openDetails, which launches
 * the details activity with the caller's work info.
 */
package com.briratro.work.ui.details.telderio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.TeldeRio;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;

import app.base.ui.ForwardingFragment;
import app.di4.DetailsInjector;
import app.platform.ValueCallback;
import app.util2.JobPkParser;
import telderio.presenter.TeldeRioDetailsMapper;
import pastworklist.ListPresenter;
import pastworklist.TeldeRioListAdapter;
import pastworklist.TeldeRioListView;
import scroll.LoadMoreCallback;
import scroll.LoadMoreScrollListener;

import java.util.List;

public class TeldeRioListFragmentBase extends ForwardingFragment implements TeldeRioListView,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreCallback, ValueCallback<TeldeRio> {

  // START VIEWS
  ViewGroup offlineView;
  /**
   * The subclass binds these before setUpList; they are null after onDestroyView, which
   * isViewReady reports.
   */
  SwipeRefreshLayout swipeRefreshLayout;
  RecyclerView recyclerView;
  // END VIEWS

  // START ARGS
  long clientId;
  /**
   * Its type and state are passed on to the details screen; createDetailsIntent dereferences it.
   */
  WorkInfo callerWorkInfo;
  // END ARGS

  // START DEPENDENCIES
  ListPresenter listPresenter;
  // END DEPENDENCIES

  private ProgressDialog progressDialog;
  private TeldeRioListAdapter listAdapter;
  private LoadMoreScrollListener scrollListener;

  public TeldeRioListFragmentBase() {
    // Injection in the constructor means listPresenter is set before any lifecycle callback or
    // setUserVisibleHint uses it.
    DetailsInjector.DetailsInjectorFactory.fromAppComponent(ThorApplication.getInstance().getAppComponent()).injectTeldeRioDetail(this);
  }

  private android.content.Intent createDetailsIntent(TeldeRio teldeRio) {
    FieldWorker ownerFieldWorker = teldeRio.getFieldWorker();
    // The details screen always opens in the PAST state for the tapped item.
    WorkInfo workInfo = new WorkInfo(teldeRio.getFormattedWorkType(), teldeRio.getWorkType(), Work.WorkState.PAST);
    return TeldeRioDetailsActivity_.intentBuilder(getContext())
      .withParentJobPk(JobPkParser.createPk(WorkType.JOB, teldeRio.getJobId()))
      .withWorkInfo(workInfo)
      .withFieldWorker(ownerFieldWorker)
      .withCallerWorkType(callerWorkInfo.getWorkType())
      .withCallerWorkTypeStatus(callerWorkInfo.getWorkTypeStatus())
      .get();
  }

  private void setOfflineVisibility(int visibility) {
    // Skips a visibility change that would not alter anything; it throws if offlineView is
    // unbound.
    if (offlineView.getVisibility() != visibility)
      offlineView.setVisibility(visibility);
  }

  @Override
  public void showProgress(int messageId, boolean cancellable) {
    // Any open dialog is dismissed first, so at most one exists; a non-cancellable request only
    // clears progress and shows nothing.
    hideProgress();
    if (cancellable) {
      // Indeterminate and cancellable; cancelling just dismisses the dialog.
      progressDialog = ProgressDialog.show(getContext(), "",
        getContext().getString(messageId), true, true,
        dialog -> dialog.dismiss());
    }
  }

  @Override
  public void openDetails(TeldeRio teldeRio) {
    android.content.Intent intent = createDetailsIntent(teldeRio);
    // Slides the details screen up from the bottom while this screen does not animate.
    Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(getContext(),
            R.anim.activity_open_translate_from_bottom, R.anim.activity_no_animation).toBundle();
    startActivity(intent,bundle);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Because detaching happens here, the presenter stays attached between onDestroyView and
    // onDestroy; isViewReady returns false in that window.
    listPresenter.detachView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (swipeRefreshLayout != null)
      swipeRefreshLayout.setOnRefreshListener(null);
    swipeRefreshLayout = null;

    if (recyclerView != null)
      recyclerView.setAdapter(null);

    if(listAdapter != null)
      listAdapter.release();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Asks the presenter to refresh each time the fragment pauses.
    listPresenter.refreshTeldeRio();
  }

  @Override
  public void onResume() {
    super.onResume();
    listPresenter.onResume();
  }

  @Override
  public void hideProgress() {
    if (swipeRefreshLayout != null)
      swipeRefreshLayout.setRefreshing(false);

    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  void setUpList() {
    // Needs the views to be bound already, and must finish before attachView so the presenter
    // finds an adapter to fill.
    scrollListener = new LoadMoreScrollListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.swipe_refresh_spinner_color));
    listAdapter = new TeldeRioListAdapter(new TeldeRioDetailsMapper());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(listAdapter);
    recyclerView.addOnScrollListener(scrollListener);
    listAdapter.setCallback(this);
    // Attached last, so an immediate setItems from the presenter finds the adapter in place.
    listPresenter.attachView(this, clientId, callerWorkInfo);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // onStart is called on every visibility change, whether the fragment became visible or hidden.
    listPresenter.onStart();
  }

  @Override
  public void setOfflineViewVisible(boolean visible) {
    if (visible)
      setOfflineVisibility(View.VISIBLE);
    else
      setOfflineVisibility(View.GONE);
  }

  @Override
  public void loadMore() {
    listPresenter.onLoadMore();
  }

  @Override
  public boolean isViewReady() {
    // False before the subclass binds views and after onDestroyView.
    return recyclerView != null;
  }

  @Override
  public void onRefresh() {
    listPresenter.reload();
  }

  @Override
  public void setItems(List<TeldeRio> pastWorks) {
    // Replaces the items; appendItems below adds a further page to them.
    listAdapter.setItems(pastWorks);
  }

  @Override
  public boolean hasItems() {
    // Throws if called before setUpList has created the adapter.
    return listAdapter.getItemCount() > 0;
  }

  @Override
  public void refreshScroll() {
    // Lets the scroll listener trigger loadMore again, for example after a reload.
    scrollListener.reset();
  }

  @Override
  public void onValue(TeldeRio item) {
    // An item tap goes through the presenter, which decides whether to call openDetails.
    listPresenter.onTeldeRioSelected(item);
  }

  @Override
  public void appendItems(List<TeldeRio> pastWorks) {
    listAdapter.addItems(pastWorks);
  }

}
