/*
 * Shared base for the app's jobs: subclasses record a failure with setError, and throwPendingError
 * later turns it into a NetworkException. createRetryPolicy builds the d1.q_2 value that the
 * subclasses' s() overrides return.
 */
package app.jobs;

import com.briratro.work.ThorApplication;
import com.briratro.work.network.error.NetworkException;
import app.error.ErrorCategory;

public abstract class BaseJob extends d1.i_2 {
  public transient ErrorCategory lastError;

  @Override
  protected int f() {
    return 10;
  }

  public d1.q_2 createRetryPolicy() {
    final d1.q_2 retry = new d1.q_2(true);
    retry.c(true);
    retry.d(10000L);
    return retry;
  }

  /** The retry policy under the name the Kotlin jobs read it by ({@code baseRetry}). */
  public d1.q_2 getBaseRetry() {
    return createRetryPolicy();
  }

  public void setError(ErrorCategory category) {
    lastError = category;
  }

  public final void throwPendingError() throws NetworkException {
    if (lastError != null) {
      final NetworkException exception = new NetworkException(lastError);
      // The field is cleared before the throw, so the same category is not thrown again by a later
      // call.
      lastError = null;
      throw exception;
    }
  }

  public BaseJob(d1.o_2 builder) {
    super(builder);
  }

  public abstract void inject(ThorApplication app);
}
