/*
 * Contract for building an EventFilter from an Android Context.
 */
package analytics;

import android.content.Context;

public interface EventFilterFactory {
    EventFilter createFilter(Context context);
}
