/*
 * Creates the time-confirmation activity on top of DetailsStatusTimeActivity. It copies the status
 * name, icon resource, last-update date and not-before date from the intent into title, iconRes,
 * startDate and minDate. After the layout is set, onViewChanged binds the time picker, texts and
 * icon, links the close and set buttons to close and submitResult, and then calls initViews. A
 * nested builder writes the same four extra keys and starts the activity for a result.
 */
package com.briratro.work.ui.details.status;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;

import com.briratro.mobile.work.R;

import java.util.Date;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsStatusDateActivity_
  extends DetailsStatusTimeActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier that onCreate makes current while this listener registers; each setContentView
   * overload fires it to bind the views.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  
  private void initialize(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArgumentsFromIntent();
  }
  
  /**
   * Each key is read separately, and an absent key leaves its field at its current value, so any
   * subset of the four extras can be sent.
   */
  private void readArgumentsFromIntent()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("statusName")) {
        this.title = extras.getString("statusName");
      }
      if (extras.containsKey("iconResource")) {
        this.iconRes = extras.getInt("iconResource");
      }
      if (extras.containsKey("lastUpdateDate")) {
        // The dates travel as Serializable values, matching the Date extras that the builder
        // writes.
        this.startDate = ((Date)extras.getSerializable("lastUpdateDate"));
      }
      if (extras.containsKey("notBeforeDate")) {
        this.minDate = ((Date)extras.getSerializable("notBeforeDate"));
      }
    }
  }
  
  /**
   * Arguments are read before super.onCreate, and the layout is set last, so initViews sees the
   * fields from the intent.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.details_status_date_activity);
  }
  
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.injectionHelper.notifyViewChanged(this);
  }
  
  /**
   * Re-reads the arguments when the intent is replaced; views that are already bound keep their
   * current content.
   */
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    readArgumentsFromIntent();
  }
  
  /**
   * Lookups return null for ids missing from the layout, and the two click targets are the only
   * ones checked before use.
   */
  public void onViewChanged(HasViews hasViews)
  {
    this.timePicker = ((TimePicker)hasViews.internalFindViewById(R.id.status_time_picker));
    this.timeText = ((TextView)hasViews.internalFindViewById(R.id.time_text_view));
    this.iconView = ((ImageView)hasViews.internalFindViewById(R.id.status_icon));
    this.titleText = ((TextView)hasViews.internalFindViewById(R.id.status_text));
    View closeView = hasViews.internalFindViewById(R.id.date_confirmation_close);
    View setButton = hasViews.internalFindViewById(R.id.set_button);
    if (closeView != null) {
      closeView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DetailsStatusDateActivity_.this.close();
        }
      });
    }
    if (setButton != null) {
      setButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DetailsStatusDateActivity_.this.submitResult();
        }
      });
    }
    // Called once all four view fields are assigned, because initViews works on them.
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
  
  /**
   * Entry point for callers; the builder's keys are the same four strings read in
   * readArgumentsFromIntent.
   */
  public static DetailsStatusDateActivityBuilder createDateIntentBuilder(Context context)
  {
    return new DetailsStatusDateActivityBuilder(context);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  /**
   * The four with-methods each store one extra under the key that readArgumentsFromIntent reads,
   * and each returns the builder so calls can be chained.
   */
  public static class DetailsStatusDateActivityBuilder
    extends ActivityIntentBuilder<DetailsStatusDateActivityBuilder>
  {
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;
    
    public DetailsStatusDateActivityBuilder(Context context)
    {
      super(context, DetailsStatusDateActivity_.class);
    }
    
    public DetailsStatusDateActivityBuilder withIconResource(int iconResource)
    {
      return super.extra("iconResource", iconResource);
    }
    
    public DetailsStatusDateActivityBuilder withLastUpdateDate(Date lastUpdateDate)
    {
      return super.extra("lastUpdateDate", lastUpdateDate);
    }
    
    public DetailsStatusDateActivityBuilder withNotBeforeDate(Date notBeforeDate)
    {
      return super.extra("notBeforeDate", notBeforeDate);
    }
    
    public DetailsStatusDateActivityBuilder withStatusName(String statusName)
    {
      return super.extra("statusName", statusName);
    }
    
    /**
     * Tries the support fragment, then the platform fragment, then the context; only an Activity
     * context can receive the result code.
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
            // Without an Activity, the screen is started normally and no result comes back.
            currentContext.startActivity(this.intent, this.lastOptions);
          }
        }
      }
      return new PostActivityStarter(this.context);
    }
  }
}
