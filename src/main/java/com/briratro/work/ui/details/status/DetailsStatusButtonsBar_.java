/*
 * Provides the bar of status buttons: the constructor registers it with its own notifier. On the
 * first onFinishInflate, it inflates its layout into itself and fires that notifier. onViewChanged
 * then gathers the left, centre and right button containers, titles and icons into three lists and
 * calls registerPresenter, so the presenter starts only after the lists are filled.
 */
package com.briratro.work.ui.details.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.briratro.mobile.work.R;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsStatusButtonsBar_
  extends StatusButtonsBar
  implements HasViews, OnViewChangedListener
{
  /**
   * Stops the layout from being inflated into this view a second time if onFinishInflate runs
   * again.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  
  public DetailsStatusButtonsBar_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initInjections();
  }
  
  private void initInjections()
  {
    // The notifier is made current only long enough to register this view, and then the previous
    // one is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      RelativeLayout.inflate(getContext(), R.layout.details_status_buttons_bar, this);
      this.injectionHelper.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    // Each list keeps the order left, centre, right and skips ids that are missing, so an index is
    // not fixed to a side; without a centre button, buttons is [left, right] and right is at index
    // 1.
    ArrayList<View> buttonList = new ArrayList<>();
    View leftButton = hasViews.internalFindViewById(R.id.status_bar_layout_left);
    View centreButton = hasViews.internalFindViewById(R.id.status_bar_layout_centre);
    View rightButton = hasViews.internalFindViewById(R.id.status_bar_layout_right);
    ArrayList<AppCompatTextView> titleList = new ArrayList<>();
    AppCompatTextView leftTitle = (AppCompatTextView)hasViews.internalFindViewById(R.id.status_bar_text_left);
    AppCompatTextView centreTitle = (AppCompatTextView)hasViews.internalFindViewById(R.id.status_bar_text_centre);
    AppCompatTextView rightTitle = (AppCompatTextView)hasViews.internalFindViewById(R.id.status_bar_text_right);
    ArrayList<AppCompatImageView> iconList = new ArrayList<>();
    AppCompatImageView leftIcon = (AppCompatImageView)hasViews.internalFindViewById(R.id.status_bar_image_left);
    AppCompatImageView centreIcon = (AppCompatImageView)hasViews.internalFindViewById(R.id.status_bar_image_centre);
    AppCompatImageView rightIcon = (AppCompatImageView)hasViews.internalFindViewById(R.id.status_bar_image_right);
    if (leftButton != null) {
      buttonList.add(leftButton);
    }
    if (centreButton != null) {
      buttonList.add(centreButton);
    }
    if (rightButton != null) {
      buttonList.add(rightButton);
    }
    if (leftTitle != null) {
      titleList.add(leftTitle);
    }
    if (centreTitle != null) {
      titleList.add(centreTitle);
    }
    if (rightTitle != null) {
      titleList.add(rightTitle);
    }
    if (leftIcon != null) {
      iconList.add(leftIcon);
    }
    if (centreIcon != null) {
      iconList.add(centreIcon);
    }
    if (rightIcon != null) {
      iconList.add(rightIcon);
    }
    this.buttons = buttonList;
    this.titles = titleList;
    this.icons = iconList;
    // Runs last, so the buttons, titles and icons fields are all assigned before the presenter is
    // attached.
    registerPresenter();
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
}
