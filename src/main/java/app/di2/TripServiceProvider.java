/*
 * Supplies a PickerPresenter through ServiceModule.createJobService, which builds a
 * CustomFieldUpdateHandler. The repository, custom-field update DAO and Context2 arrive wrapped in
 * wc.a_2, while the event listener is passed directly.
 */
package app.di2;

import app.work.repository.JobDetailsRepository;
import app.data.updates.CustomFieldsUpdatesDao;
import app.analytics.EventListener;
import presenters.PickerPresenter;
import sync.Context2;

public final class TripServiceProvider implements xc.b_2<PickerPresenter> {
  public static PickerPresenter provide(ServiceModule module, wc.a_2<JobDetailsRepository> repository, wc.a_2<CustomFieldsUpdatesDao> fieldsUpdatesDao, wc.a_2<Context2> context, EventListener eventListener) {
    return xc.d_2.e(module.createJobService(repository, fieldsUpdatesDao, context, eventListener));
  }
}
