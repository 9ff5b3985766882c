/*
 * Gets a SignatureFileNamer from CoreModule.provideLogger, which builds a new one with no inputs.
 */
package app.di2;

import app.sync.SignatureFileNamer;
import app.di.provider.b_2;
import app.di.provider.d_2;

public final class LoggerFactory implements b_2<SignatureFileNamer> {
  public static SignatureFileNamer create(
      CoreModule module
  ) {
    return d_2.e(module.provideLogger());
  }
}
