/*
 * Creates a status-detail activity on top of DetailsStatusBaseActivity, wired up through
 * AndroidAnnotations view-change notifications. onCreate first makes injectionHelper the current
 * notifier and builds the adapter. It then reads the WorkInfo extra, runs the base onCreate and
 * sets the layout. Setting the layout fires onViewChanged, which binds the views and close-button
 * listeners and then calls initViews. Activity results are routed by request code to the questions
 * or date handlers. Three UI methods are forwarded to the main-thread executor. A nested builder
 * puts WorkInfo in the intent and starts the activity for a result.
 */
package com.briratro.work.ui.details.status;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;

import app.jobstatus.Job;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import work.statuslist.ContextStatusListAdapter;

public final class DetailsStatusActivity_
  extends DetailsStatusBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier owned by this activity: onCreate makes it current while this listener registers, and
   * every setContentView overload fires it so that onViewChanged binds the views.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  
  /**
   * Runs before super.onCreate, so the adapter and workInfo already exist when initViews later
   * reads them.
   */
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.adapter = ContextStatusListAdapter.create(this);
    readWorkInfoFromIntent();
  }
  
  /**
   * If the extras or the workInfo key are missing, workInfo keeps its current value, and initViews
   * then dereferences that value.
   */
  private void readWorkInfoFromIntent()
  {
    Bundle extras = getIntent().getExtras();
    if ((extras != null) && (extras.containsKey("workInfo"))) {
      this.workInfo = ((WorkInfo)extras.getParcelable("workInfo"));
    }
  }
  
  /**
   * Any request code other than the two listed is ignored here after the superclass has seen it.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // 234: questions screen, 9876: date picker
    if (requestCode != 234)
    {
      if (requestCode == 9876) {
        onDateResult(resultCode, data);
      }
    }
    else {
      onQuestionsResult(resultCode, data);
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is restored right after super.onCreate, so only registrations made
    // during this window land on injectionHelper.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last because it triggers onViewChanged and then initViews, which needs the
    // presenter, adapter and workInfo to be ready.
    setContentView(R.layout.details_status_activity);
  }
  
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.injectionHelper.notifyViewChanged(this);
  }
  
  /**
   * Re-reads the extra so that a replaced intent updates workInfo; views that are already bound
   * are not rebuilt here.
   */
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    readWorkInfoFromIntent();
  }
  
  /**
   * Each lookup returns null when the id is absent from the layout, and closeButton is the only
   * one checked before use.
   */
  public void onViewChanged(HasViews hasViews)
  {
    this.recyclerView = ((RecyclerView)hasViews.internalFindViewById(R.id.recycler_view));
    this.buttonsBar = ((StatusButtonsBar)hasViews.internalFindViewById(R.id.details_status_buttons_bar));
    this.emptyListView = hasViews.internalFindViewById(R.id.details_status_empty_list);
    this.rootLayout = hasViews.internalFindViewById(R.id.root_layout);
    this.closeButton = ((ImageButton)hasViews.internalFindViewById(R.id.close_button));
    this.timeClock = ((TextView)hasViews.internalFindViewById(R.id.time_clock));
    this.shadowView = hasViews.internalFindViewById(R.id.shadow);
    ImageButton button = this.closeButton;
    if (button != null)
    {
      button.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DetailsStatusActivity_.this.onCloseClicked();
        }
      });
      // Returning true consumes the long press, so no ordinary click follows it; both gestures end
      // up in finish.
      this.closeButton.setOnLongClickListener(new View.OnLongClickListener()
      {
        public boolean onLongClick(View view)
        {
          DetailsStatusActivity_.this.onCloseLongClicked();
          return true;
        }
      });
    }
    // Runs only after every field above is assigned, because initViews uses recyclerView,
    // rootLayout, shadowView and buttonsBar.
    initViews();
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injectionHelper.notifyViewChanged(this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injectionHelper.notifyViewChanged(this);
  }
  
  public static DetailsStatusActivityBuilder createIntentBuilder(Context context)
  {
    return new DetailsStatusActivityBuilder(context);
  }
  
  /**
   * Hands the call to the main-thread executor with no delay, so callers on worker threads can
   * still change the list safely.
   */
  public void onStatusSelected(final Job job)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DetailsStatusActivity_.super.onStatusSelected(job);
      }
    }, 0L);
  }
  
  /**
   * Passes the list-replacement call to the main-thread executor in the same way.
   */
  public void showStatuses(final List<Job> statuses)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DetailsStatusActivity_.super.showStatuses(statuses);
      }
    }, 0L);
  }
  
  /**
   * Sends the visibility change through the main-thread executor, because it changes a view.
   */
  public void setLoading(final boolean loading)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DetailsStatusActivity_.super.setLoading(loading);
      }
    }, 0L);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  /**
   * Builds an intent aimed at DetailsStatusActivity_; withWorkInfo stores the value under the same
   * "workInfo" key that readWorkInfoFromIntent reads.
   */
  public static class DetailsStatusActivityBuilder
    extends ActivityIntentBuilder<DetailsStatusActivityBuilder>
  {
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;
    
    public DetailsStatusActivityBuilder(Context context)
    {
      super(context, DetailsStatusActivity_.class);
    }
    
    public DetailsStatusActivityBuilder withWorkInfo(WorkInfo workInfo)
    {
      return super.extra("workInfo", workInfo);
    }
    
    /**
     * Starts from the support fragment if one is set, otherwise from the platform fragment,
     * otherwise from the context, so the result goes to whichever of these made the call.
     */
    public PostActivityStarter startForResult(int requestCode)
    {
      androidx.fragment.app.Fragment currentSupportFragment = this.supportFragment;
      if (currentSupportFragment != null)
      {
        currentSupportFragment.startActivityForResult(this.intent, requestCode);
      }
      else
      {
        Fragment currentFragment = this.fragment;
        if (currentFragment != null)
        {
          currentFragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
        }
        else
        {
          Context currentContext = this.context;
          if ((currentContext instanceof Activity)) {
            ActivityCompat.startActivityForResult((Activity)currentContext, this.intent, requestCode, this.lastOptions);
          } else {
            // A context that is not an Activity cannot receive a result, so the request code is
            // dropped and the activity is started normally.
            currentContext.startActivity(this.intent, this.lastOptions);
          }
        }
      }
      return new PostActivityStarter(this.context);
    }
  }
}
