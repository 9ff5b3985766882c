// Stand-in: alias of com.google.android.datatransport.runtime.backends.TransportBackend (Google datatransport, not
// served).
package r9;

public interface m_2 {

    /** decorate */
    q9.h_2 a(q9.h_2 event);
}
