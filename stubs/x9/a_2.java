// Stand-in: alias of com.google.android.datatransport.runtime.synchronization.SynchronizationGuard (Google
// datatransport, not served).
package x9;

public interface a_2 {

    /** runCriticalSection */
    <T> T k(a_3<T> criticalSection);

    /** SynchronizationGuard.CriticalSection */
    interface a_3<T> {

        T execute();
    }
}
