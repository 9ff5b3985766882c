package app.di2;

import app.analytics.EventListener;
import app.contracts.ScheduleContract;
import app.ui.callbacks.ScheduleView;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for ScheduleView, delegating to ScheduleModule.provideScheduleView with contract
 * and listener.
 */
public final class ScheduleViewFactory implements b_2<ScheduleView> {
  public static ScheduleView create(ScheduleModule module, ScheduleContract scheduleContract, EventListener eventListener) {
    return d_2.e(module.provideScheduleView(scheduleContract, eventListener));
  }
}
