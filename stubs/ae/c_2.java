// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0), a handle on the default bus like
// app.events.EventBus; c = getDefault, j = post, m = postSticky.
package ae;

public class c_2 extends EventBus {

    private static final c_2 DEFAULT = new c_2();

    protected c_2() {
    }

    public static c_2 c() {
        return DEFAULT;
    }

    public void j(Object event) {
        post(event);
    }

    public void m(Object event) {
        postSticky(event);
    }
}
