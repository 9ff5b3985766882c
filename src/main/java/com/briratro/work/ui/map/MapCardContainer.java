/*
 * Layout holding the map, the job card and a hint button above it, and it moves the hint button in
 * step with the card. showJob binds the job and lifts the hint by the card height, using the
 * taller height when the job has a priority. hideHint slides the card out and shifts the hint by a
 * negative hint-height offset.
 */
package com.briratro.work.ui.map;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.briratro.mobile.work.R;
import com.briratro.work.data.model.JobPriority;
import app.workcard.WorkCardViewModel;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class MapCardContainer extends RelativeLayout {
  public FrameLayout cardContainer;
  public MapCardView cardView;
  public Button hintButton;
  public ImageButton recenterButton;

  public MapCardContainer(Context context) {
    super(context);
  }

  public void hideHint() {
    cardView.slideOut();
    hintButton.animate()
        .translationY(getResources().getDimensionPixelSize(R.dimen.map_card_hint_height_negative))
        .setInterpolator(new FastOutSlowInInterpolator())
        .start();
  }

  public void setActionListener(MapCardView.ActionListener listener) {
    cardView.setActionListener(listener);
  }

  public void showJob(WorkCardViewModel job, Integer positionInList) {
    // Unscheduled work is shown without a list position.
    positionInList = job.isUnscheduledWork() ? -1 : positionInList;
    cardView.bindJob(job, positionInList);
    hintButton.animate()
        .translationY(-(JobPriority.fromOrdinal(job.getJobPriority().intValue()) != JobPriority.NO_PRIORITY
            ? getResources().getDimensionPixelSize(R.dimen.map_card_height_with_priority)
            : getResources().getDimensionPixelSize(R.dimen.map_card_height)))
        .setInterpolator(new FastOutSlowInInterpolator())
        .start();
    cardView.slideIn();
  }
}
