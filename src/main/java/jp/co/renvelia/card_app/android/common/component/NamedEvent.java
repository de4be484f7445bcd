/*
 * Holds the event name that EventBus passes to each observer. The name cannot change, and the
 * constructor rejects null or empty names with IllegalArgumentException.
 */
package jp.co.renvelia.card_app.android.common.component;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;

final public class NamedEvent {
    private final String name;

    public NamedEvent(final String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("name is null or empty");
        }

        this.name = name;
    }

    public String getName() {
        return name;
    }
}
