// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0), a handle on the default bus like
// app.events.EventBus. The handle itself is an ae.c_2, which extends this class so that it passes under every name.
package app.event;

public class EventBus extends events.EventBus {

    protected EventBus() {
    }
}
