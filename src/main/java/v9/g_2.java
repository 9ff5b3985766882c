/*
 * Deferred call capturing an owner, store, events, transport context and attempt number. execute
 * hands all five to j_2.access$4900 and returns its result, so the work runs only when execute is
 * called.
 */
package v9;

final class g_2 implements x9.a_2.a_3 {
  private final j_2 a;
  private final r9.g_2 b;
  private final Iterable c;
  private final q9.m_2 d;
  private final int e;

  private g_2(
      j_2 owner,
      r9.g_2 store,
      Iterable events,
      q9.m_2 transportContext,
      int attempt) {
    this.a = owner;
    this.b = store;
    this.c = events;
    this.d = transportContext;
    this.e = attempt;
  }

  public static x9.a_2.a_3 a(
      j_2 owner,
      r9.g_2 store,
      Iterable events,
      q9.m_2 transportContext,
      int attempt) {
    return new g_2(owner, store, events, transportContext, attempt);
  }

  @Override
  public Object execute() {
    return j_2.access$4900(this.a, this.b, this.c, this.d, this.e);
  }
}
