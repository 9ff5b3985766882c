package app.di2;

import app.clockinout.Job;
import app.jobsync.SyncTrigger;
import app.questions.sync.RefreshStartFinishScheduler;
import app.session.LoginResultListener;
import app.session.UserSessionManager;
import app.work.repository.ConfigRepository;
import app.work.repository.SettingsRepository;
import app.work.repository.StringSetting;
import app.work.repository.TaxRateModel;
import app.work.repository.TemplateRepository;

public final class NotificationChannelProvider implements xc.b_2<LoginResultListener> {
  /**
   * Produces what a login hands its result to (the company settings saver) from
   * NotificationModule.createChannel.
   */
  public static LoginResultListener provide(NotificationModule module, UserSessionManager sessionManager, TemplateRepository templateRepository, ConfigRepository configRepository, TaxRateModel taxRateModel, StringSetting settingRepository, SettingsRepository settingsRepository, Job job, SyncTrigger syncTrigger, RefreshStartFinishScheduler scheduler) {
    return xc.d_2.e(module.createChannel(sessionManager, templateRepository, configRepository, taxRateModel, settingRepository, settingsRepository, job, syncTrigger, scheduler));
  }
}
