/*
 * Defines one callback that is handed a non-null EncoderConfig of any self type to act on.
 */
package app.encoding;

import androidx.annotation.NonNull;

public interface Configurator {
    void configure(@NonNull EncoderConfig<?> config);
}
