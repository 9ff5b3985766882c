/*
 * Gives callers one shared c_2 whose seven callbacks all ignore their event. Use it where a
 * listener must be passed but no reaction is wanted. The single instance is created lazily, on the
 * first getInstance call.
 */
package app.cachekey;

import app.cachekey.b_2;
import app.cachekey.c_2;

/** An {@link c_2} that does nothing for all events */
public class NoOpCacheEventListener implements c_2 {

  private static NoOpCacheEventListener instance;

  /**
   * Synchronized so that two threads making the first call at once cannot each create an instance.
   */
  public static synchronized NoOpCacheEventListener getInstance() {
    if (instance == null) {
      instance = new NoOpCacheEventListener();
    }

    return instance;
  }

  /**
   * Private, so getInstance is the only way to obtain one.
   */
  private NoOpCacheEventListener() {
  }

  /** {@inheritDoc} */
  @Override
  public void a(b_2 event) {

  }

  /** {@inheritDoc} */
  @Override
  public void b(b_2 event) {

  }

  /** {@inheritDoc} */
  @Override
  public void c(b_2 event) {

  }

  /** {@inheritDoc} */
  @Override
  public void d(b_2 event) {

  }

  /** {@inheritDoc} */
  @Override
  public void e(b_2 event) {

  }

  /** {@inheritDoc} */
  @Override
  public void f(b_2 event) {

  }

  /** {@inheritDoc} */
  @Override
  public void g(b_2 event) {

  }

}
