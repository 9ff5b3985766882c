// Stand-in: alias of com.google.android.datatransport.runtime.time.Clock (Google datatransport, not served); the code
// only holds and compares one.
package y9;

public interface a_2 {
}
