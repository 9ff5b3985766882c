/*
 * Returns the ThorApplication held by an AppContextModule through a single static call.
 */
package app.di3;

import com.briratro.work.ThorApplication;

public final class ThorApplicationProvider {
  public static ThorApplication create(AppContextModule instance) {
    return xc.d_2.e(instance.provideThorApplication());
  }
}
