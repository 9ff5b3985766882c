// Stand-in: alias of com.google.android.datatransport.Priority (Google datatransport, not served); the code names no
// constant of it, only the type.
package o9;

public enum d_2 {
}
