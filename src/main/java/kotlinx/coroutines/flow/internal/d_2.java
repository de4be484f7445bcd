/*
 * Lets a switch pick its case from a BufferOverflow constant's ordinal, so cases stay right even
 * if the enum's order changes. Here SUSPEND gives 1, DROP_OLDEST 2 and DROP_LATEST 3. The array is
 * sized from values(), and any slot not set here reads as 0.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.Metadata;

// Maps BufferOverflow ordinals to branch indices for a when-expression.
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class d_2 {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow = new int[kotlinx.coroutines.channels.BufferOverflow.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[kotlinx.coroutines.channels.BufferOverflow.SUSPEND.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST.ordinal()] = 3;
    }
}
