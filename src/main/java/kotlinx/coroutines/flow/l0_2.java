/*
 * Unlike d_2's table, DROP_LATEST maps to 2 and DROP_OLDEST to 3 here, so these numbers only match
 * the switch that reads this class. The array is sized by values().length, and unassigned slots
 * hold 0.
 */
package kotlinx.coroutines.flow;

// Maps BufferOverflow ordinals to branch indices for a when-expression.
@kotlin.Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class l0_2 {
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$BufferOverflow = new int[kotlinx.coroutines.channels.BufferOverflow.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[kotlinx.coroutines.channels.BufferOverflow.SUSPEND.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$channels$BufferOverflow[kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST.ordinal()] = 3;
    }
}
