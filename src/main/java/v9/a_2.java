/*
 * Value type pairing a clock with a map of per-key values, exposed through e() and h(). Equality
 * accepts any d_2 whose e() and h() equal these two fields, and toString prints both.
 */
package v9;

import java.util.Map;
import java.util.Objects;

/** Immutable value holding a clock and its per-key configuration values. */
final class a_2 extends d_2 {
  private final y9.a_2 a;
  private final Map<o9.d_2, d_2.b_2> b;

  a_2(y9.a_2 clock, Map<o9.d_2, d_2.b_2> values) {
    // Null arguments are rejected at construction, so equals and hashCode can dereference both
    // fields.
    Objects.requireNonNull(clock, "Null clock");
    this.a = clock;
    Objects.requireNonNull(values, "Null values");
    this.b = values;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof d_2) {
      d_2 other = (d_2) o;
      return this.a.equals(other.e()) && this.b.equals(other.h());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (this.a.hashCode() ^ 0xf4243) * 1000003 ^ this.b.hashCode();
  }

  @Override
  y9.a_2 e() {
    return this.a;
  }

  @Override
  Map<o9.d_2, d_2.b_2> h() {
    return this.b;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{clock=" + this.a + ", values=" + this.b + "}";
  }
}
