/*
 * Static provider that exposes AppModule.createDownloadManager's result as the graph's
 * ToggleController, built from the permission gate.
 */
package app.di2;

import app.permission.PermissionGate;
import app.toggle.ToggleController;

public final class FormProvider implements xc.b_2<ToggleController> {
  /**
   * ToggleController comes from AppModule.createDownloadManager.
   */
  public static ToggleController provide(AppModule module, PermissionGate permissionGate) {
    return xc.d_2.e(module.createDownloadManager(permissionGate));
  }
}
