/*
 * Declares an asynchronous event transport whose request and send report their outcome through
 * success and failure callbacks, plus a shared static factory that builds an HttpEventClient for a
 * given URL.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public abstract class EventClient {
    public static final EventClientFactory factory = new EventClientFactory(null);

    public abstract void request(Function1 success, Function1 failure);

    public abstract void send(byte[] payload, Function1 success, Function1 failure);

    public static final class EventClientFactory {
        public EventClientFactory(DefaultConstructorMarker marker) {
            this();
        }

        private EventClientFactory() {
        }

        /**
         * Rejects a null url before construction; the secondary flag and flushAfter count go
         * unchanged to HttpEventClient.
         */
        public final EventClient create(String url, boolean isSecondaryClient, int flushAfter) {
            Intrinsics.checkNotNullParameter(url, "url");
            return new HttpEventClient(url, isSecondaryClient, flushAfter);
        }
    }
}
