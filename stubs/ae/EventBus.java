// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0), a handle on the default bus like
// app.events.EventBus; o = register, r = unregister, h = isRegistered.
package ae;

public class EventBus extends app.events.AppEventBus {

    protected EventBus() {
    }

    public void o(Object subscriber) {
        register(subscriber);
    }

    public void r(Object subscriber) {
        unregister(subscriber);
    }

    public boolean h(Object subscriber) {
        return isRegistered(subscriber);
    }
}
