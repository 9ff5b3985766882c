package app.di2;

import app.analytics.EventListener;
import app.contracts.ScheduleContract;
import app.ui.callbacks.ScheduleListView;
import app.di.provider.b_2;
import app.di.provider.d_2;

/**
 * Static factory for ScheduleListView, built by ServiceModule.createScheduleListView from the
 * schedule contract and listener.
 */
public final class ScheduleListViewFactory implements b_2<ScheduleListView> {
  public static ScheduleListView create(ServiceModule module, ScheduleContract scheduleContract, EventListener eventListener) {
    return d_2.e(module.createScheduleListView(scheduleContract, eventListener));
  }
}
