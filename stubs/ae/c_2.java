// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0), a handle on the default bus like
// app.events.EventBus; c = getDefault, j = post, m = postSticky (j and m from events.EventBus, which it extends through app.event.EventBus so
// that the one handle passes under every name the code gives the bus).
package ae;

public class c_2 extends app.event.EventBus {

    private static final c_2 DEFAULT = new c_2();

    protected c_2() {
    }

    public static c_2 c() {
        return DEFAULT;
    }
}
