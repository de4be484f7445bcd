/*
 * Read-only configuration view, with a timestamp comparison through isBefore.
 */
package app.metadata;

public interface ConfigSpec {
    Flags getFlags();

    long getTimestamp();

    int getCount();

    boolean isBefore(long timestamp);

    Dimensions getSize();

    int getLimit();
}
