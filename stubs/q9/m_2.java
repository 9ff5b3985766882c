// Stand-in: alias of com.google.android.datatransport.runtime.TransportContext (Google datatransport, not served).
package q9;

public abstract class m_2 {

    /** getBackendName */
    public abstract String b();
}
