/*
 * Wires the details activity to its layout and its launch data. onCreate first reads intent extras
 * into the inherited fields, then runs the base onCreate and sets the content view. Setting the
 * content view triggers onViewChanged, which looks up the views, attaches click handlers and calls
 * setupViews2. Several UI-updating methods pass their base call to UiThreadExecutor so it runs on
 * the main thread. The nested IntentBuilder writes extras under the keys that readIntentExtras
 * reads.
 */
package com.briratro.work.ui.details.telderio;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.FieldWorker;
import com.briratro.work.data.model.Work;
import com.briratro.work.data.model.WorkInfo;
import com.briratro.work.data.model.WorkType;
import com.briratro.work.ui.common.widget.ContentLoadingProgressBar;
import com.briratro.work.ui.details.AcceptRejectBar;
import com.google.android.material.tabs.TabLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that fills the BaseTeldeRioDetailsActivity fields from intent extras and layout views.
 * Launch it through intentBuilder so the extras use the keys that readIntentExtras expects.
 */
public final class TeldeRioDetailsActivity_ extends BaseTeldeRioDetailsActivity implements HasViews, OnViewChangedListener {
   /**
    * Each setContentView variant fires this notifier, so view fields are rebound after any layout
    * change.
    */
   private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

   private void injectMembers(Bundle savedInstanceState) {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.readIntentExtras();
   }

   private void readIntentExtras() {
      // If there are no extras, or a key is missing, the matching field keeps the value it already
      // had.
      Bundle extras_ = this.getIntent().getExtras();
      if (extras_ != null) {
         if (extras_.containsKey("workInfo")) {
            this.workInfo = (WorkInfo)extras_.getParcelable("workInfo");
         }

         if (extras_.containsKey("parentJobPk")) {
            // The parentJobPk extra is stored in the inherited jobCode field.
            this.jobCode = extras_.getString("parentJobPk");
         }

         if (extras_.containsKey("pinNumber")) {
            // Used as initialTab, the page createPagerAdapter starts the pager on.
            this.initialTab = extras_.getInt("pinNumber");
         }

         if (extras_.containsKey("itemListPosition")) {
            this.itemPosition = extras_.getInt("itemListPosition");
         }

         if (extras_.containsKey("fieldWorker")) {
            this.fieldWorker = (FieldWorker)extras_.getParcelable("fieldWorker");
         }

         if (extras_.containsKey("callerWorkType")) {
            // Read back as a Serializable; the cast throws ClassCastException if a different type
            // was stored under this key.
            this.callerWorkType = (WorkType)extras_.getSerializable("callerWorkType");
         }

         if (extras_.containsKey("callerWorkTypeStatus")) {
            this.callerWorkTypeStatus = (Work.WorkState)extras_.getSerializable("callerWorkTypeStatus");
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
      // Extras are read before super.onCreate, so the fields are populated when the base onCreate
      // runs.
      this.injectMembers(savedInstanceState);
      super.onCreate(savedInstanceState);
      // The previous notifier is restored before setContentView, but setContentView fires this
      // activity's own injectionHelper directly, so view binding still happens.
      OnViewChangedNotifier.replaceNotifier(previousInjector);
      // Setting the layout here leads to onViewChanged through the setContentView override.
      this.setContentView(R.layout.details_activity);
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      this.injectionHelper.notifyViewChanged(this);
   }

   @Override
   public void setIntent(Intent newIntent) {
      super.setIntent(newIntent);
      // Re-reads the extras so a new intent overwrites the fields; any key it lacks leaves the
      // earlier value in place.
      this.readIntentExtras();
   }

   @Override
   public void onViewChanged(HasViews finder) {
      // A lookup yields null when the id is not in the layout, and the listeners below are
      // attached only to views that were found.
      this.mapBar = (RelativeLayout)finder.internalFindViewById(R.id.main_layout);
      this.mapStatus = (ImageView)finder.internalFindViewById(R.id.close_button);
      this.viewPager = (ViewPager)finder.internalFindViewById(R.id.details_pager);
      this.tabLayout = (TabLayout)finder.internalFindViewById(R.id.details_tabs);
      this.mapProgress = (ContentLoadingProgressBar)finder.internalFindViewById(R.id.details_progress);
      this.titleTextView = (TextView)finder.internalFindViewById(R.id.job_card_client_address);
      this.scheduleTextView = (TextView)finder.internalFindViewById(R.id.job_card_start_end_time);
      this.dateTextView = (TextView)finder.internalFindViewById(R.id.job_card_client_name);
      this.addressTextView = (TextView)finder.internalFindViewById(R.id.job_card_type);
      this.statusTextView = (TextView)finder.internalFindViewById(R.id.job_card_priority);
      this.callButton = (ImageButton)finder.internalFindViewById(R.id.call_action);
      this.messageButton = (ImageButton)finder.internalFindViewById(R.id.message_action);
      this.navigateButton = (ImageButton)finder.internalFindViewById(R.id.email_action);
      this.tabsContainer = (ViewGroup)finder.internalFindViewById(R.id.refresh_action_layout);
      this.priceTextView = (TextView)finder.internalFindViewById(R.id.last_sync_value);
      this.acceptRejectBar = (AcceptRejectBar)finder.internalFindViewById(R.id.acceptRejectBottomBar);
      // Kept local because only its click handler is needed.
      View view_refresh_action = finder.internalFindViewById(R.id.refresh_action);
      if (this.mapStatus != null) {
         this.mapStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               TeldeRioDetailsActivity_.this.closeScreen();
            }
         });
      }

      if (this.callButton != null) {
         this.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The call, message and email buttons call registerEvents, attachView and
               // unregisterEvents respectively.
               TeldeRioDetailsActivity_.this.registerEvents();
            }
         });
      }

      if (this.messageButton != null) {
         this.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               TeldeRioDetailsActivity_.this.attachView();
            }
         });
      }

      if (this.navigateButton != null) {
         this.navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               TeldeRioDetailsActivity_.this.unregisterEvents();
            }
         });
      }

      if (view_refresh_action != null) {
         view_refresh_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               TeldeRioDetailsActivity_.this.releasePresenter();
            }
         });
      }

      // Runs after all fields and listeners are bound, and again after any later content-view
      // change.
      this.setupViews2();
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.injectionHelper.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.injectionHelper.notifyViewChanged(this);
   }

   public static IntentBuilder intentBuilder(Context context) {
      return new IntentBuilder(context);
   }

   @Override
   public void showActions() {
      // Hands the base call to UiThreadExecutor with zero delay, so it runs on the main thread
      // even when invoked from another thread.
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            TeldeRioDetailsActivity_.super.showActions();
         }
      }, 0L);
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      // Searches the activity's whole window.
      return this.findViewById(id);
   }

   @Override
   public void showPartsSection() {
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            TeldeRioDetailsActivity_.super.showPartsSection();
         }
      }, 0L);
   }

   @Override
   public void showReadOnly() {
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            TeldeRioDetailsActivity_.super.showReadOnly();
         }
      }, 0L);
   }

   @Override
   public void setLoading(boolean loading) {
      UiThreadExecutor.runTask("", new Runnable() {
         @Override
         public void run() {
            // The Runnable captures loading, so the value passed at call time is the one applied.
            TeldeRioDetailsActivity_.super.setLoading(loading);
         }
      }, 0L);
   }

   public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
      /**
       * Only startForResult reads these; when both are null the builder starts through its
       * context.
       */
      private Fragment fragment;
      private androidx.fragment.app.Fragment supportFragment;

      public IntentBuilder(Context context) {
         super(context, TeldeRioDetailsActivity_.class);
      }


      public IntentBuilder withCallerWorkType(WorkType callerWorkType) {
         return super.extra("callerWorkType", callerWorkType);
      }

      public IntentBuilder withCallerWorkTypeStatus(Work.WorkState callerWorkTypeStatus) {
         return super.extra("callerWorkTypeStatus", callerWorkTypeStatus);
      }

      public IntentBuilder withFieldWorker(FieldWorker fieldWorker) {
         return super.extra("fieldWorker", fieldWorker);
      }

      public IntentBuilder withParentJobPk(String parentJobPk) {
         return super.extra("parentJobPk", parentJobPk);
      }

      public IntentBuilder withWorkInfo(WorkInfo workInfo) {
         return super.extra("workInfo", workInfo);
      }

      @Override
      public PostActivityStarter startForResult(int requestCode){
         // Tries the support fragment first, then the platform fragment, so the result goes to
         // that fragment's onActivityResult.
         if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
         } else if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
         } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
         } else {
            this.context.startActivity(this.intent, this.lastOptions);
         }

         return new PostActivityStarter(this.context);
      }
   }
}
