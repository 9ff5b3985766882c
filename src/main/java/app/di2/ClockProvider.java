/*
 * Supplies a WorkCardViewModelMapper from AppModule.createSchedulerEngine, with no other inputs,
 * routed through xc.d_2.e.
 */
package app.di2;

import app.workcard.WorkCardViewModelMapper;

public final class ClockProvider implements xc.b_2<WorkCardViewModelMapper> {
  public static WorkCardViewModelMapper provide(AppModule module) {
    return xc.d_2.e(module.createSchedulerEngine());
  }
}
