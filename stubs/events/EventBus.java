// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0), a handle on the default bus like app.events.EventBus.
package events;

public class EventBus extends ae.c_2 {

    protected EventBus() {
    }
}
