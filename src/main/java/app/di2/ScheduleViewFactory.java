/*
 * Gets a SlidePagerView from ScheduleModule.provideScheduleView, which builds a
 * PhotoPagerPresenter from the AttachmentContract and the analytics listener.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.ui.callbacks.SlidePagerView;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class ScheduleViewFactory implements b_2<SlidePagerView> {
  public static SlidePagerView create(ScheduleModule module, AttachmentContract scheduleContract, EventListener eventListener) {
    return d_2.e(module.provideScheduleView(scheduleContract, eventListener));
  }
}
