/*
 * Past-jobs list fragment that reads clientId and callerWorkInfo from its arguments, inflates the
 * past-jobs layout and binds the offline view, swipe layout and recycler view before calling the
 * base class's setUpList. onCreate makes this fragment's notifier current while the arguments are
 * read, and onViewCreated fires it. View lookups and list setup therefore happen only after the
 * view exists. The nested builder stores arguments under the same keys that readArguments looks
 * up.
 */
package com.briratro.work.ui.details.telderio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PastJobsFragment extends TeldeRioListFragmentBase implements HasViews, OnViewChangedListener {
   /**
    * Holds the listener registered during onCreate and notifies it once the view has been created.
    */
   private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

   private View rootView;

   private void injectMembers(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.readArguments();
   }

   private void readArguments() {
      Bundle args = this.getArguments();
      // Without arguments, or with a key missing, the field keeps its prior value, so clientId can
      // stay 0 and callerWorkInfo null.
      if (args != null) {
         if (args.containsKey("clientId")) {
            this.clientId = args.getLong("clientId");
         }

         if (args.containsKey("callerWorkInfo")) {
            this.callerWorkInfo = (WorkInfo)args.getParcelable("callerWorkInfo");
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Makes this notifier current so that registerOnViewChangedListener in injectMembers
      // attaches to it; the previous notifier is put back after super.onCreate.
      OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
      this.injectMembers(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousInjector);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Uses the parent's view when one is returned; otherwise it inflates the past-jobs layout
      // without attaching it to the container.
      rootView = super.onCreateView(inflater, container, savedInstanceState);
      if (rootView == null) {
         rootView = inflater.inflate(R.layout.details_past_jobs, container, false);
      }

      return rootView;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops every view reference so a destroyed hierarchy is not held; the next onCreateView and
      // onViewCreated bind them again.
      rootView = null;
      offlineView = null;
      swipeRefreshLayout = null;
      recyclerView = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Fires onViewChanged only now, when rootView is set and lookups can find views.
      this.injectionHelper.notifyViewChanged(this);
   }

   @Override
   public void onViewChanged(HasViews finder) {
      offlineView = (ViewGroup)finder.internalFindViewById(R.id.past_job_offline_view);
      swipeRefreshLayout = (SwipeRefreshLayout)finder.internalFindViewById(R.id.swipeRefreshLayout);
      recyclerView = (RecyclerView)finder.internalFindViewById(R.id.past_jobs_rv);

      // setUpList dereferences these views, so the layout must contain all three ids.
      setUpList();
   }

   public static PastJobsFragmentBuilder builder() {
      return new PastJobsFragmentBuilder();
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      // Returns null before onCreateView and after onDestroyView.
      return rootView == null ? null : rootView.findViewById(id);
   }

   public static class PastJobsFragmentBuilder extends FragmentBuilder<PastJobsFragmentBuilder, TeldeRioListFragmentBase> {
      public PastJobsFragmentBuilder withClientId(long clientId) {
         this.args.putLong("clientId", clientId);
         return this;
      }

      public PastJobsFragmentBuilder withCallerWorkInfo(WorkInfo callerWorkInfo) {
         this.args.putParcelable("callerWorkInfo", callerWorkInfo);
         return this;
      }

      @Override
      public TeldeRioListFragmentBase build() {
         PastJobsFragment fragment = new PastJobsFragment();
         // onCreate reads these arguments through readArguments.
         fragment.setArguments(this.args);
         return fragment;
      }
   }
}
