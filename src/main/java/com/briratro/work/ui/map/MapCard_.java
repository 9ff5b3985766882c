/*
 * Concrete MapCardView that inflates its own content layout and binds its child views. The
 * constructor registers with the yd.c_2 helpers under its own injector and then restores the
 * previous one. onFinishInflate inflates map_card_view into this view once and passes itself to
 * the injector. x1 assigns the parent class's view fields through d0 and attaches click listeners.
 * d0 searches this view's own children, so lookups work once the layout has been inflated.
 */
package com.briratro.work.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briratro.mobile.work.R;

public final class MapCard_ extends MapCardView implements yd.a_2, yd.b_2 {
  private final yd.c_2 injector = new yd.c_2();
  private boolean inflated = false;

  public MapCard_(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectMembers();
  }

  private void injectMembers() {
    yd.c_2 previous = yd.c_2.c(injector);
    yd.c_2.b(this);
    yd.c_2.c(previous);
  }

  @Override
  public void onFinishInflate() {
    // Inflate the card layout only once, then bind its views.
    if (!inflated) {
      // Set before inflating, so a repeated onFinishInflate call cannot add the layout a second
      // time.
      inflated = true;
      LinearLayout.inflate(getContext(), R.layout.map_card_view, this);
      injector.a(this);
    }
    // The parent's onFinishInflate runs after the children exist.
    super.onFinishInflate();
  }

  @Override public void x1(yd.a_2 vf) {
    this.statusIcon = (ImageView) vf.d0(R.id.status_icon);
    this.startEndTimeText = (TextView) vf.d0(R.id.job_card_start_end_time);
    this.clientNameText = (TextView) vf.d0(R.id.job_card_client_name);
    this.addressText = (TextView) vf.d0(R.id.job_card_address);
    this.jobTypeText = (TextView) vf.d0(R.id.job_card_type);
    this.jobNumberText = (TextView) vf.d0(R.id.job_card_number);
    this.jobNumberAnimation = vf.d0(R.id.job_card_number_animation);
    this.priorityText = (TextView) vf.d0(R.id.job_card_priority);
    this.rejectButton = (TextView) vf.d0(R.id.job_card_reject);
    this.acceptButton = (TextView) vf.d0(R.id.job_card_accept);
    this.callButton = (ImageButton) vf.d0(R.id.job_card_call);
    this.navigateButton = (ImageButton) vf.d0(R.id.job_card_navigate);
    this.cardLayout = vf.d0(R.id.card_layout);

    // Listeners are attached only to buttons present in the layout; each tap still goes through
    // the parent's checks in onCallClick or onNavigateClick.
    if (callButton != null) {
      callButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          MapCard_.this.onCallClick();
        }
      });
    }
    if (navigateButton != null) {
      navigateButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          MapCard_.this.onNavigateClick();
        }
      });
    }
  }

  @Override public <T extends View> T d0(int id) {
    // Returns null for ids not found under this view.
    return (T) findViewById(id);
  }

  @Override public void setStatus(Drawable stastusIcon) {
    // Apply the status icon on the UI thread.
    ud.a_2.d("", new Runnable() {
      @Override public void run() {
        // The qualified super call reaches MapCardView.setStatus; calling setStatus here would
        // re-enter this override.
        MapCard_.super.setStatus(stastusIcon);
      }
    }, 0L);
  }
}
