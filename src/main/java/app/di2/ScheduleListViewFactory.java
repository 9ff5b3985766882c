/*
 * Builds an ImagePickerView through ServiceModule.createReportService from the AttachmentContract
 * and the analytics EventListener, both passed on unchanged.
 */
package app.di2;

import app.analytics.EventListener;
import app.contracts.AttachmentContract;
import app.ui.callbacks.ImagePickerView;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class ScheduleListViewFactory implements b_2<ImagePickerView> {
  public static ImagePickerView create(ServiceModule module, AttachmentContract scheduleContract, EventListener eventListener) {
    return d_2.e(module.createReportService(scheduleContract, eventListener));
  }
}
