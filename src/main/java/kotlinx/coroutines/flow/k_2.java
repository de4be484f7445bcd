/*
 * Indexes a SharingCommand constant by ordinal to its case number: START 1, STOP 2,
 * STOP_AND_RESET_REPLAY_CACHE 3. The array is sized from values(), so any constant not set here
 * reads as 0.
 */
package kotlinx.coroutines.flow;

// Maps SharingCommand ordinals to branch indices for a when-expression.
@kotlin.Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class k_2 {
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand = new int[SharingCommand.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.START.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.STOP.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
    }
}
