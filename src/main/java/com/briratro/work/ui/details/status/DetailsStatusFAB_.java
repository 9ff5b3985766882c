/*
 * Implements the floating status button: the constructor registers it with its own notifier. The
 * first onFinishInflate inflates the button layout into this view and fires the notifier.
 * onViewChanged then binds the FloatingActionButton and calls attachPresenter. setIcon is
 * forwarded to the main thread.
 */
package com.briratro.work.ui.details.status;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.briratro.mobile.work.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsStatusFAB_
  extends StatusJobButton
  implements HasViews, OnViewChangedListener
{
  /**
   * Stops the layout from being inflated into this view a second time if onFinishInflate runs
   * again.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  
  public DetailsStatusFAB_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initInjections();
  }
  
  private void initInjections()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.details_status_fab, this);
      this.injectionHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    this.iconButton = ((FloatingActionButton)hasViews.internalFindViewById(R.id.fab));
    // Runs after iconButton is assigned, so the presenter finds the button in place.
    attachPresenter();
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  /**
   * Forwards to the main-thread executor with no delay, so a caller on a worker thread can change
   * the drawable.
   */
  public void setIcon(final Drawable drawable)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DetailsStatusFAB_.super.setIcon(drawable);
      }
    }, 0L);
  }
}
