// Stand-in: alias of com.google.android.datatransport.runtime.EventInternal (Google datatransport, not served); the
// code only passes events on.
package q9;

public abstract class h_2 {
}
