/*
 * Declares an abstract EventDelivery that is built only through its static factory. The factory
 * wires a payload queue, an executor, an event client, an activity component and a context into a
 * CardsFragment instance.
 */
package analytics;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EventDispatcher implements EventDelivery {
    public static final EventDispatcherFactory factory = new EventDispatcherFactory(null);

    public static final class EventDispatcherFactory {
        public EventDispatcherFactory(DefaultConstructorMarker marker) {
            this();
        }

        private EventDispatcherFactory() {
        }

        /**
         * Every argument except activityComponent is checked non-null, so activityComponent may be
         * null. The trailing null, 32 and null pass through unchanged to the CardsFragment
         * constructor.
         */
        public final EventDispatcher create(EventPayloadQueue eventPayloadQueue, ExecutorService executor, EventClient client, ActivityComponent activityComponent, Context context) {
            Intrinsics.checkNotNullParameter(eventPayloadQueue, "eventPayloadQueue");
            Intrinsics.checkNotNullParameter(executor, "executor");
            Intrinsics.checkNotNullParameter(client, "client");
            Intrinsics.checkNotNullParameter(context, "context");
            return new CardsFragment(eventPayloadQueue, executor, client, activityComponent, context, null, 32, null);
        }
    }
}
