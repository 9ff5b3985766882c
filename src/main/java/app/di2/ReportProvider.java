/*
 * Supplies the NameTransformerFactory from StorageModule.provideNameTransformerFactory, with no
 * other dependencies, returned through xc.d_2.e.
 */
package app.di2;

import naming.NameTransformerFactory;

public final class ReportProvider implements xc.b_2<NameTransformerFactory> {
  public static NameTransformerFactory provide(StorageModule module) {
    return xc.d_2.e(module.provideNameTransformerFactory());
  }
}
