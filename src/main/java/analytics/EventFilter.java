/*
 * Contract for a check that receives an event with its metadata and answers with a boolean, as
 * InstallEventTracker does.
 */
package analytics;

import com.valvilio.tech.mobile.analytics.Event;

public interface EventFilter {
    boolean handle(Event event, MetaData metaData);
}
