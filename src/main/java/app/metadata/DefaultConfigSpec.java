/*
 * Immutable ConfigSpec that stores each constructor argument in a public final field and returns
 * it from the matching getter. It also keeps a ConfigSource, reachable only through getSource,
 * which the interface does not expose.
 */
package app.metadata;

public class DefaultConfigSpec implements ConfigSpec {
    public final long timestamp;
    public final ConfigSource source;
    public final Dimensions size;
    public final Flags flags;
    public final int limit;
    public final int count;

    public DefaultConfigSpec(long timestamp, ConfigSource source, Dimensions size, Flags flags, int limit, int count) {
        this.timestamp = timestamp;
        this.source = source;
        this.size = size;
        this.flags = flags;
        this.limit = limit;
        this.count = count;
    }

    @Override
    public Flags getFlags() {
        return this.flags;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean isBefore(long compareTimestamp) {
        return this.timestamp < compareTimestamp;
    }

    @Override
    public Dimensions getSize() {
        return this.size;
    }

    @Override
    public int getLimit() {
        return this.limit;
    }

    public ConfigSource getSource() {
        return this.source;
    }
}
