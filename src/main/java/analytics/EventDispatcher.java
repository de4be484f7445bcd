package analytics;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public abstract class EventDispatcher implements EventDelivery {
    public static final EventDispatcherFactory factory = new EventDispatcherFactory(null);

    public static final class EventDispatcherFactory {
        public EventDispatcherFactory(zh.g_2 marker) {
            this();
        }

        private EventDispatcherFactory() {
        }

        /**
         * activityComponent skips the argument check the other parameters get; InstallEventTracker
         * passes null for it. The trailing 32 and null go through unchanged.
         */
        public final EventDispatcher create(EventPayloadQueue eventPayloadQueue, ExecutorService executor, EventClient client, ActivityComponent activityComponent, Context context) {
            zh.l_2.f(eventPayloadQueue, "eventPayloadQueue");
            zh.l_2.f(executor, "executor");
            zh.l_2.f(client, "client");
            zh.l_2.f(context, "context");
            return new CardsFragment(eventPayloadQueue, executor, client, activityComponent, context, null, 32, null);
        }
    }
}
