/*
 * Shows the status list for one WorkInfo inside a circular-reveal panel. It also routes answers
 * from the questions and time screens to the buttons bar. initViews hides the root, waits for the
 * first layout pass, then grows a reveal from near the bottom-right corner; when that ends, the
 * buttons bar slides up. finish reverses this: the bar slides down, the reveal shrinks, and only
 * then does the real finish run. The list adapter, presenter and workInfo are shared state: the
 * presenter must be injected and workInfo read from the intent before initViews runs.
 */
package com.briratro.work.ui.details.status;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.WorkInfo;
import com.google.android.material.snackbar.Snackbar;

import app.base.ui.BaseActivity;
import app.di4.StatusInjector;
import app.jobstatus.Job;
import app.platform.TextMatcher;
import app.ui.callbacks.DetailView;
import work.statuslist.StatusListAdapter;
import work.statuslist.StatusListCallbacks;

import java.util.Date;
import java.util.List;

public class DetailsStatusBaseActivity
  extends BaseActivity
  implements StatusListCallbacks, TextMatcher
{
  StatusListAdapter adapter;
  StatusButtonsBar buttonsBar;
  DetailView presenter;
  /**
   * Holds whichever reveal animation, entering or exiting, was started most recently.
   */
  private Animator revealAnimator;
  RecyclerView recyclerView;
  View rootLayout;
  View shadowView;
  TextView timeClock;
  WorkInfo workInfo;
  View emptyListView;
  ImageButton closeButton;
  /**
   * Inset in pixels from the bottom-right corner that gives the reveal centre; initViews reads it
   * before any reveal can start.
   */
  private int animationStartingPoint;
  
  /**
   * createCircularReveal throws on a detached view. When the view is detached, no exit animation
   * runs and the activity finishes at once.
   */
  private void startHideAnimation()
  {
    if (rootLayout.isAttachedToWindow())
    {
      float f = Math.max(rootLayout.getWidth(), rootLayout.getHeight());

      // Shrinks the radius from the larger side to zero; for a 1080x1920 root and a 100 px inset,
      // the circle is centred at (980, 1820) and starts at 1920.
      revealAnimator = ViewAnimationUtils.createCircularReveal(rootLayout, rootLayout.getWidth() - animationStartingPoint, rootLayout.getHeight() - animationStartingPoint,f, 0.0F);
      revealAnimator.setDuration(300L);
      revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      revealAnimator.addListener(new ExitRevealListener());
      revealAnimator.start();
    }
    else
    {
      super.finish();
      clearActivityTransition();
    }
  }

  /**
   * Needs a laid-out root because it uses the current width and height; with a zero-sized view,
   * the circle would have radius 0.
   */
  private void startRevealAnimation()
  {
    float f = Math.max(rootLayout.getWidth(), rootLayout.getHeight());
    // Same centre as the exit reveal, but the radius grows from zero to the larger side, so the
    // circle ends up covering the panel.
    revealAnimator = ViewAnimationUtils.createCircularReveal(rootLayout, rootLayout.getWidth() - animationStartingPoint, rootLayout.getHeight() - animationStartingPoint, 0.0F, f);
    revealAnimator.setDuration(300L);
    revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    revealAnimator.addListener(new ButtonsBarRevealListener());
    // The root becomes visible only once the animator exists, so the first frame shown is already
    // clipped by the reveal.
    rootLayout.setVisibility(View.VISIBLE);
    revealAnimator.start();
  }
  
  /**
   * Finishing is deferred: super.finish runs only in ExitRevealListener, or directly in
   * startHideAnimation when the root is detached.
   */
  public void finish()
  {
    // Slide the buttons bar out, then run the exit reveal which finishes the activity
    buttonsBar.animate().translationY(rootLayout.getHeight() / 4).setDuration(150L).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(() -> startHideAnimation()).start();
  }
  
  /**
   * Returns a color resource id, not a resolved color value.
   */
  public int getStatusBarColor2()
  {
    return R.color.heather_blue_dark;
  }
  
  public void onDateResult(int resultCode, Intent data)
  {
    if (resultCode == 9876) {
      // Reads the timestamp as epoch milliseconds; data and its extras must be non-null here, or
      // this throws.
      buttonsBar.presenter.onTimeConfirmed(new Date(data.getExtras().getLong("timestampKey")));
    }
  }

  public void onQuestionsResult(int resultCode, Intent data)
  {
    // -1 is Activity.RESULT_OK; isStartQuestions defaults to true when the extra is absent, and
    // the snackbar appears only when answers were recorded.
    if (resultCode == -1)
    {
      boolean isStartQuestions = data.getBooleanExtra("isStartQuestions", true);
      buttonsBar.submitSelection(isStartQuestions);
      if (data.getBooleanExtra("questionsWereAnswered", false))
      {
        showQuestionsSnackbar(isStartQuestions);
      }
    }
  }
  
  protected void setupViews()
  {
    StatusInjector.StatusInjectorFactory.fromAppComponent(getThorApp().getAppComponent()).injectStatusDetail(this);
  }
  
  void initViews()
  {
    // Kept invisible until the reveal starts, so the panel never appears unclipped.
    rootLayout.setVisibility(View.INVISIBLE);
    animationStartingPoint = ((int)getResources().getDimension(R.dimen.fab_animation_starting_point));
    ViewTreeObserver viewTreeObserver = rootLayout.getViewTreeObserver();
    // A dead observer cannot take listeners, so in that case the reveal never runs and the root
    // stays invisible.
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
      {
        public void onGlobalLayout()
        {
          DetailsStatusBaseActivity.clearTransitionOf(DetailsStatusBaseActivity.this);
          DetailsStatusBaseActivity.startRevealAnimationOf(DetailsStatusBaseActivity.this);
          // Removed on the first call, so the reveal plays once even though later layout passes
          // call this again.
          rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
    }
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
    {
      public void onScrollStateChanged(RecyclerView view, int newState)
      {
        super.onScrollStateChanged(view, newState);
      }
      
      public void onScrolled(RecyclerView view, int dx, int dy)
      {
        super.onScrolled(view, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager)view.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // Hide the shadow only while the list is scrolled fully to the top
        if (firstPosition == 0) {
          if (layoutManager.findViewByPosition(firstPosition).getTop() == 0) {
            shadowView.animate().alpha(0.0F).start();
          } else if (shadowView.getAlpha() == 0.0F) {
            shadowView.setAlpha(1.0F);
          }
        } else if (shadowView.getAlpha() == 0.0F) {
          shadowView.setAlpha(1.0F);
        }
      }
    });
    // These three calls dereference workInfo, so the intent must carry the workInfo extra or
    // initViews throws here.
    presenter.showDetail(this);
    presenter.showToast(workInfo.getWorkPk());
    buttonsBar.setJob(workInfo);
  }
  
  public boolean matches(String workPk)
  {
    // The comparison uses equals on this screen's key, so workPk may be null, but workInfo and its
    // key must be set.
    return workInfo.getWorkPk().equals(workPk);
  }
  
  public void onDestroy()
  {
    presenter.onViewReady();
    super.onDestroy();
  }

  public void showError(String text)
  {
    timeClock.setText(text);
  }

  public void setLoading(boolean loading)
  {
    // 0 and 8 are View.VISIBLE and View.GONE.
    emptyListView.setVisibility(loading ? 0 : 8);
  }

  protected void onResume()
  {
    super.onResume();
    presenter.onBack();
  }

  /**
   * Needs getItems to return a list that accepts add; after inserting at 0, the item that was
   * first is now at 1 and is rebound there.
   */
  public void onStatusSelected(Job job)
  {
    recyclerView.scrollToPosition(0);
    adapter.getItems().add(0, job);
    adapter.notifyItemInserted(0);
    adapter.notifyItemChanged(1);
  }

  public void showStatuses(List<Job> statuses)
  {
    adapter.setItems(statuses);
    adapter.notifyDataSetChanged();
  }

  private boolean isStatusBarNotOffline(int color)
  {
    return color != ContextCompat.getColor(this, R.color.offline_status_bar_color);
  }
  
  void onCloseClicked() {
    finish();
  }

  void onCloseLongClicked()
  {
    finish();
  }

  /**
   * Static bridges that let the layout listener and the exit listener reach private members of the
   * activity.
   */
  static void startRevealAnimationOf(DetailsStatusBaseActivity activity)
  {
    activity.startRevealAnimation();
  }
  
  static void clearTransitionOf(DetailsStatusBaseActivity activity)
  {
    activity.clearActivityTransition();
  }
  
  static boolean isStatusBarNotOfflineOf(DetailsStatusBaseActivity activity, int color)
  {
    return activity.isStatusBarNotOffline(color);
  }
  
  private void clearActivityTransition()
  {
    // Zero animation resources turn off the default window transition, so the reveal is the only
    // visible effect.
    overridePendingTransition(0, 0);
  }
  
  private void showQuestionsSnackbar(boolean isStartQuestions)
  {
    // -1 is Snackbar.LENGTH_SHORT.
    Snackbar.make(rootLayout, isStartQuestions ? R.string.start_questions_recorded : R.string.finish_questions_recorded, -1).show();
  }
  
  private class ButtonsBarRevealListener
    extends AnimatorListenerAdapter
  {
    private ButtonsBarRevealListener() {}
    
    public void onAnimationEnd(Animator animator)
    {
      DetailsStatusBaseActivity activity = DetailsStatusBaseActivity.this;
      // Starts the bar a quarter of the root height below its place, which is 480 px for a 1920 px
      // root, and then slides it back to 0.
      activity.buttonsBar.setTranslationY(activity.rootLayout.getHeight() / 4);
      activity.buttonsBar.setVisibility(View.VISIBLE);
      activity.buttonsBar.animate().translationY(0.0F).setDuration(150L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
  }
  
  private class ExitRevealListener
    extends AnimatorListenerAdapter
  {
    private ExitRevealListener() {}
    
    public void onAnimationEnd(Animator animator)
    {
      rootLayout.setVisibility(View.GONE);
      DetailsStatusBaseActivity.super.finish();
      DetailsStatusBaseActivity.clearTransitionOf(DetailsStatusBaseActivity.this);
    }
    
    public void onAnimationStart(Animator animator)
    {
      // Compares resolved color values, so the status bar turns light grey only when it is not
      // showing the offline color.
      int statusBarColor = getWindow().getStatusBarColor();
      if (isStatusBarNotOfflineOf(DetailsStatusBaseActivity.this, statusBarColor))
      {
        setStatusBarColorRes(R.color.extra_light_grey);
        // Light status bar icons on the light background
        getWindow().getDecorView().setSystemUiVisibility(
            getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }
  }
}
