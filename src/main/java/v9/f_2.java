/*
 * Deferred call whose execute passes the captured owner and transport context to j_2.access$5100
 * and returns its result.
 */
package v9;

final class f_2 implements x9.a_2.a_3 {
  private final j_2 a;
  private final q9.m_2 b;

  private f_2(
      j_2 owner,
      q9.m_2 transportContext) {
    this.a = owner;
    this.b = transportContext;
  }

  public static x9.a_2.a_3 a(j_2 owner, q9.m_2 transportContext) {
    return new f_2(owner, transportContext);
  }

  @Override
  public Object execute() {
    return j_2.access$5100(this.a, this.b);
  }
}
