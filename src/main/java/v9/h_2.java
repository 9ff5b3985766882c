/*
 * Deferred call whose execute returns the result of a() on the wrapped source.
 */
package v9;

final class h_2 implements x9.a_2.a_3 {
  private final w9.c_2 a;

  private h_2(w9.c_2 source) {
    this.a = source;
  }

  public static x9.a_2.a_3 a(w9.c_2 source) {
    return new h_2(source);
  }

  @Override
  public Object execute() {
    return this.a.a();
  }
}
