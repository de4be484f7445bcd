package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class EventQueueHelper extends SQLiteOpenHelper implements EventPayloadQueue {
    public static final EventQueueHelperFactory factory = new EventQueueHelperFactory(null);

    public static final class EventQueueHelperFactory {
        public EventQueueHelperFactory(zh.g_2 marker) {
            this();
        }

        private EventQueueHelperFactory() {
        }

        /**
         * The name becomes the SQLiteOpenHelper database name, so trackers using the same name
         * share one queue.
         */
        public final EventQueueHelper create(Context context, String name) {
            zh.l_2.f(context, "context");
            zh.l_2.f(name, "name");
            return new EventQueueDatabase(context, name);
        }
    }

    public EventQueueHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
