// Stand-in: alias of com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig (Google
// datatransport, not served); v9.a_2 is its value class.
package v9;

import java.util.Map;

public abstract class d_2 {

    /** getClock */
    abstract y9.a_2 e();

    /** getValues */
    abstract Map<o9.d_2, b_2> h();

    /** SchedulerConfig.ConfigValue */
    public abstract static class b_2 {
    }
}
