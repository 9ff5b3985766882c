/*
 * Supplies a ToggleController from AppModule.createDownloadManager, which receives the
 * PermissionGate named stateSource.
 */
package app.di2;

import app.toggle.ToggleController;
import app.permission.PermissionGate;

public final class ToggleControllerProvider implements xc.b_2<ToggleController> {
  public static ToggleController provide(AppModule module, PermissionGate stateSource) {
    return xc.d_2.e(module.createDownloadManager(stateSource));
  }
}
