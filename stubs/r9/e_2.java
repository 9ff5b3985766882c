// Stand-in: alias of com.google.android.datatransport.runtime.backends.BackendRegistry (Google datatransport, not
// served).
package r9;

public interface e_2 {

    /** get; null when no backend has that name */
    m_2 a(String backendName);
}
