// Stand-in: alias of com.google.android.datatransport.TransportScheduleCallback (Google datatransport, not served).
package o9;

public interface h_2 {

    /** onSchedule; null when the event was scheduled */
    void a(Exception error);
}
