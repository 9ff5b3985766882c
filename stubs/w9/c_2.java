// Stand-in: alias of com.google.android.datatransport.runtime.scheduling.persistence.EventStore (Google datatransport,
// not served).
package w9;

public interface c_2 {

    /** persist */
    void L(q9.m_2 transportContext, q9.h_2 event);

    /** cleanUp: the number of events removed */
    int a();
}
