// Stand-in: alias of org.greenrobot.eventbus.EventBus (EventBus 3.2.0). An instance is a handle on the default
// bus, so subscribers registered through EventBus.getDefault() and through any alias see the same events.
package app.events;

public class EventBus extends org.greenrobot.eventbus.EventBus {

    protected EventBus() {
    }

    private static org.greenrobot.eventbus.EventBus bus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    @Override
    public void register(Object subscriber) {
        bus().register(subscriber);
    }

    @Override
    public synchronized boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }

    @Override
    public synchronized void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    @Override
    public void post(Object event) {
        bus().post(event);
    }

    @Override
    public void postSticky(Object event) {
        bus().postSticky(event);
    }

    @Override
    public boolean removeStickyEvent(Object event) {
        return bus().removeStickyEvent(event);
    }
}
