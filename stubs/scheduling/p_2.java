// Stand-in: alias of com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler (Google
// datatransport, not served).
package scheduling;

public interface p_2 {

    /** schedule */
    void a(q9.m_2 transportContext, int attemptNumber);
}
