/*
 * Runnable that captures an owner, transport context, attempt number and callback, and on run
 * forwards all four to j_2.access$5000. The static factory a is the only way to create one.
 */
package v9;

final class e_2 implements Runnable {
  private final j_2 g;
  private final q9.m_2 h;
  private final int i;
  private final Runnable j;

  private e_2(
      j_2 owner,
      q9.m_2 transportContext,
      int attempt,
      Runnable callback) {
    this.g = owner;
    this.h = transportContext;
    this.i = attempt;
    this.j = callback;
  }

  public static Runnable a(
      j_2 owner, q9.m_2 transportContext, int attempt, Runnable callback) {
    return new e_2(owner, transportContext, attempt, callback);
  }

  @Override
  public void run() {
    j_2.access$5000(this.g, this.h, this.i, this.j);
  }
}
