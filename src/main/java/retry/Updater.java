/*
 * Maps the last input and result to the next input; returning null ends retrying.
 */
package retry;

import androidx.annotation.Nullable;

public interface Updater<TInput, TResult> {
    @Nullable TInput update(TInput lastInput, TResult lastResult);
}
