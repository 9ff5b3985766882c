/*
 * Supplies a CameraActionListener from ServiceModule.createStatusService, given the photo storage
 * contract, and passes the result through ProvisionChecks.checkProvidesReturn.
 */
package app.di2;

import app.contracts.PhotoStorageContract;
import app.di.provider.ProvisionChecks;
import app.di.provider.ScopedProvider;
import app.ui.callbacks.CameraActionListener;

public final class RepositoryProvider implements ScopedProvider<CameraActionListener> {

    public static CameraActionListener provide(ServiceModule module,
                                               PhotoStorageContract photoStorageContract) {

        return ProvisionChecks.checkProvidesReturn(module.createStatusService(photoStorageContract));
    }
}
