/*
 * Runtime-retained annotation whose constants name the Trace and Network monitor types.
 */
package app.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MonitorType {
    String TRACE_TYPE = "Trace";
    String NETWORK_TYPE = "Network";
}
