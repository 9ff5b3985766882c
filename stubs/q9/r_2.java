// Stand-in: alias of com.google.android.datatransport.runtime.TransportRuntime (Google datatransport, not served); the
// code only names its class, for a logger.
package q9;

public class r_2 {
}
