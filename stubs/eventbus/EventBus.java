// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0), a handle on the default bus like app.events.EventBus.
package eventbus;

public class EventBus extends app.events.EventBus {

    protected EventBus() {
    }
}
