// Stand-in for the maker's event bus facade (not served by any registry): hands on to greenrobot EventBus.
// Handlers carry @org.greenrobot.eventbus.Subscribe and run on the posting thread.
package events.bus.provider;

import org.greenrobot.eventbus.EventBus;

public class BusProvider {
    private static final BusProvider INSTANCE = new BusProvider();

    private final EventBus bus = EventBus.getDefault();

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
