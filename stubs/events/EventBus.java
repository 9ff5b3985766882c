// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0), a handle on the default bus like
// app.events.EventBus; j = post, m = postSticky. The handle itself is an ae.c_2, which passes under every alias.
package events;

public class EventBus extends ae.EventBus {

    protected EventBus() {
    }

    public void j(Object event) {
        post(event);
    }

    public void m(Object event) {
        postSticky(event);
    }
}
