package analytics;

public abstract class EventClient {
    public static final EventClientFactory factory = new EventClientFactory(null);

    public abstract void request(yh.l_2 success, yh.l_2 failure);

    public abstract void send(byte[] payload, yh.l_2 success, yh.l_2 failure);

    public static final class EventClientFactory {
        public EventClientFactory(zh.g_2 marker) {
            this();
        }

        private EventClientFactory() {
        }

        /**
         * The flag and flushAfter go straight to HttpEventClient. InstallEventTracker uses false
         * and -1.
         */
        public final EventClient create(String url, boolean isSecondaryClient, int flushAfter) {
            zh.l_2.f(url, "url");
            return new HttpEventClient(url, isSecondaryClient, flushAfter);
        }
    }
}
