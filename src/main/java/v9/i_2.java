/*
 * Deferred call capturing an owner, transport context and attempt number; execute forwards them to
 * j_2.access$5200 and returns its result.
 */
package v9;

final class i_2 implements x9.a_2.a_3 {
  private final j_2 a;
  private final q9.m_2 b;
  private final int c;

  private i_2(
      j_2 owner,
      q9.m_2 transportContext,
      int attempt) {
    this.a = owner;
    this.b = transportContext;
    this.c = attempt;
  }

  public static x9.a_2.a_3 a(
      j_2 owner, q9.m_2 transportContext, int attempt) {
    return new i_2(owner, transportContext, attempt);
  }

  @Override
  public Object execute() {
    return j_2.access$5200(this.a, this.b, this.c);
  }
}
