/*
 * Supplies a MessageListener from ServiceModule.createUserService using the job details
 * repository, with the result passed through ProvisionChecks.checkProvidesReturn.
 */
package app.di2;

import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.ui.callbacks.MessageListener;
import app.work.repository.JobDetailsRepository;

public final class SettingsProvider2 implements ScopedProvider<MessageListener> {

    public static MessageListener provide(ServiceModule module,
                                          JobDetailsRepository jobDetailsRepository) {

        return ProvisionChecks.checkProvidesReturn(module.createUserService(jobDetailsRepository));
    }
}
