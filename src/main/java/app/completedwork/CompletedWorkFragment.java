/*
 * Concrete fragment that wires CompletedWorkListFragment to its layout. It injects members while
 * its own ActivityInjector is swapped in, inflates completed_work_fragment when the parent returns
 * no view, and has the injector bind this fragment once the view exists. bindViews fills the
 * parent's view fields from a ViewFinder and only then calls setupViews, which needs them. Loading
 * changes are posted to the main thread, and all view references are cleared when the view is
 * destroyed.
 */
package app.completedwork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briratro.mobile.work.R;

import org.androidannotations.api.builder.FragmentBuilder;
import views.ActivityInjector;
import views.Injectable;
import views.ViewFinder;
import threading.MainThread;

public final class CompletedWorkFragment extends CompletedWorkListFragment implements ViewFinder, Injectable {
  private final ActivityInjector injector = new ActivityInjector();

  private View rootView;

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The injector is swapped in only around injection and the parent's onCreate, and the previous
    // one is restored afterwards.
    ActivityInjector old = ActivityInjector.swap(injector);
    injectMembers(savedInstanceState);
    super.onCreate(savedInstanceState);
    ActivityInjector.swap(old);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if ((rootView = super.onCreateView(inflater, container, savedInstanceState)) == null) {
      rootView = inflater.inflate(R.layout.completed_work_fragment, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these lets destroyed views be collected; findView then returns null until a new
    // view is created.
    rootView = null;
    toolbar = null;
    appBar = null;
    swipeRefresh = null;
    offlineView = null;
    noDataView = null;
    mainLayout = null;
    recyclerView = null;
  }

  private void injectMembers(Bundle savedInstanceState) {
    ActivityInjector.inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.bind(this);
  }

  @Override
  public void bindViews(final ViewFinder finder) {
    toolbar = finder.findView(R.id.toolbar);
    appBar = finder.findView(R.id.appBar);
    swipeRefresh = finder.findView(R.id.swipeRefreshLayout);
    offlineView = finder.findView(R.id.completed_work_offline_view);
    noDataView = finder.findView(R.id.completed_work_list_no_data_tv);
    mainLayout = finder.findView(R.id.complete_work_main_layout);
    recyclerView = finder.findView(R.id.work_record_rv);
    setupViews();
  }

  /**
   * build returns a CompletedWorkFragment typed as the parent class, carrying the arguments
   * collected by the builder.
   */
  public static class Builder
      extends FragmentBuilder<Builder, CompletedWorkListFragment> {
    public CompletedWorkListFragment build() {
      CompletedWorkFragment completedWorkFragment = new CompletedWorkFragment();
      completedWorkFragment.setArguments(args);
      return completedWorkFragment;
    }
  }

  @Override
  public void showLoading() {
    // Posting with zero delay routes the parent's spinner update through the main thread queue,
    // whichever thread calls showLoading.
    MainThread.post("", new Runnable() {
      @Override
      public void run() {
        CompletedWorkFragment.super.showLoading();
      }
    }, 0L);
  }

  @Override
  public void hideLoading() {
    MainThread.post("", new Runnable() {
      @Override
      public void run() {
        CompletedWorkFragment.super.hideLoading();
      }
    }, 0L);
  }

  @Override
  public <T extends View> T findView(int id) {
    if (rootView == null) {
      return null;
    }

    return rootView.findViewById(id);
  }
}
