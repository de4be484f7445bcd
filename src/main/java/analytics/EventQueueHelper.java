/*
 * Combines an Android SQLite open helper with the EventPayloadQueue contract, so one object both
 * opens a SQLite database and serves as a payload queue. Its static factory builds an
 * EventQueueDatabase under a name chosen by the caller.
 */
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EventQueueHelper extends SQLiteOpenHelper implements EventPayloadQueue {
    public static final EventQueueHelperFactory factory = new EventQueueHelperFactory(null);

    public static final class EventQueueHelperFactory {
        public EventQueueHelperFactory(DefaultConstructorMarker marker) {
            this();
        }

        private EventQueueHelperFactory() {
        }

        /**
         * Both context and name must be non-null; the name is passed unchanged to
         * EventQueueDatabase.
         */
        public final EventQueueHelper create(Context context, String name) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            return new EventQueueDatabase(context, name);
        }
    }

    /**
     * Passes all four values straight to SQLiteOpenHelper, which opens or creates the database
     * lazily and uses version to decide when onCreate or onUpgrade runs.
     */
    public EventQueueHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
