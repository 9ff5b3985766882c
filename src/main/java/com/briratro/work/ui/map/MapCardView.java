/*
 * Job card shown over the map. bindJob fills the time, client, address, type, list number and
 * priority views from a WorkCardViewModel and sets button visibility. slideIn and slideOut animate
 * the card along the Y axis, and the call and navigate handlers forward taps to an ActionListener.
 * The view fields are assigned by a subclass, so every method that touches them needs that binding
 * first. The job stored by bindJob is read later by the button and slide logic.
 */
package com.briratro.work.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.JobPriority;
import app.workcard.WorkCardViewModel;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.core.content.ContextCompat;

public class MapCardView extends LinearLayout {
  ImageView statusIcon;
  TextView startEndTimeText;
  TextView clientNameText;
  TextView addressText;
  TextView jobTypeText;
  TextView jobNumberText;
  View jobNumberAnimation;
  TextView priorityText;
  public TextView rejectButton;
  public TextView acceptButton;
  public ImageButton callButton;
  public ImageButton navigateButton;

  View cardLayout;

  WorkCardViewModel job;

  private ActionListener actionListener = null;

  public MapCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returns a dimension resource id, not pixels; a null job or a null priority falls back to the
   * plain card height.
   */
  private int getCardHeightRes(WorkCardViewModel job) {
    int height;
    if (job != null
        && job.getJobPriority() != null
        && JobPriority.fromOrdinal(job.getJobPriority().intValue()).hasPriority()) {
      height = R.dimen.map_card_height_with_priority;
    } else {
      height = R.dimen.map_card_height;
    }
    return height;
  }

  private void updateButtons() {
    // Accept and reject are always hidden on this card, navigation is always offered, and the call
    // button follows the job model.
    callButton.setVisibility(job.getCallButtonVisibility());
    navigateButton.setVisibility(View.VISIBLE);
    acceptButton.setVisibility(View.GONE);
    rejectButton.setVisibility(View.GONE);
  }

  private void setTimeText(WorkCardViewModel job) {
    startEndTimeText.setVisibility(job.isUnscheduledWork() ? View.INVISIBLE : View.VISIBLE);
    startEndTimeText.setText(j4.v_2.f(job.getStartEndTime()));
  }

  private void setUpJobNumberText(Integer positionInList) {
    // -1 marks a job without a position in the list.
    if (positionInList == -1) {
      jobNumberAnimation.setVisibility(View.INVISIBLE);
      jobNumberText.setVisibility(View.INVISIBLE);
    } else {
      jobNumberAnimation.setVisibility(View.VISIBLE);
      jobNumberText.setVisibility(View.VISIBLE);
    }
    jobNumberText.setText(positionInList > 0 ? String.valueOf(positionInList) : "");
  }

  private void setUpJobPriorityView(WorkCardViewModel job) {
    JobPriority priority = JobPriority.fromOrdinal(job.getJobPriority());
    if (priority != null && priority.hasPriority()) {
      priorityText.setText(getResources().getString(priority.getLabelRes()));
      priorityText.setVisibility(View.VISIBLE);

      // The background of this view must be a GradientDrawable or the cast throws; recoloring it
      // keeps the badge shape.
      Drawable background = priorityText.getBackground();
      ((GradientDrawable) background).setColor(ContextCompat.getColor(getContext(), priority.getColorRes()));
    } else {
      priorityText.setVisibility(GONE);
    }
  }

  private void setClientNameText(WorkCardViewModel job) {
    clientNameText.setText(j4.v_2.f(job.getClientName()));
  }

  private void setAddressText(WorkCardViewModel job) {
    addressText.setText(j4.v_2.f(job.getAddress()));
  }

  private void setJobTypeText(WorkCardViewModel job) {
    jobTypeText.setText(j4.v_2.f(job.getJobType()));
  }

  public void bindJob(WorkCardViewModel job, Integer positionInList) {
    this.job = job;
    setTimeText(job);
    setClientNameText(job);
    setAddressText(job);
    setJobTypeText(job);
    setUpJobNumberText(positionInList);
    setUpJobPriorityView(job);
    updateButtons();
  }

  void onCallClick() {
    // Checks the model again, so a tap is ignored when the job says the call button should not be
    // visible.
    if (actionListener != null && job.getCallButtonVisibility() == View.VISIBLE) {
      actionListener.onCallClicked();
    }
  }

  void onNavigateClick() {
    if (actionListener != null) {
      actionListener.onNavigateClicked();
    }
  }

  public void slideOut() {
    // Uses the last bound job, so the slide distance matches the height used when the card was
    // shown.
    final int cardHeightRes = getCardHeightRes(this.job);

    final MapCardView card = this;
    // Moves the card down by its own height, off the bottom edge, and marks it invisible only
    // afterwards so it stays drawn during the animation.
    animate().translationY(getContext().getResources()
                    .getDimensionPixelSize(cardHeightRes)).setInterpolator(new FastOutSlowInInterpolator())
            .withEndAction(new Runnable() {
              @Override public void run() {
                card.hide();
              }
            })
            .start();
  }

  public void slideIn() {
    // The card is made visible before it animates back to its resting position, which undoes the
    // invisibility left by slideOut.
    setVisibility(View.VISIBLE);
    animate().translationY(0).setInterpolator(new FastOutSlowInInterpolator()).start();
  }

  private void hide() {
    setVisibility(View.INVISIBLE);
  }

  public void setActionListener(MapCardView.ActionListener listener) {
    actionListener = listener;
  }

  public void setStatus(Drawable stastusIcon) {
    statusIcon.setImageDrawable(stastusIcon);
  }

  public interface ActionListener {
    void onCallClicked();

    void onNavigateClicked();
  }
}
