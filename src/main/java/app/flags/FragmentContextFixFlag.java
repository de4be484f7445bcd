package app.flags;

import android.content.Context;

import java.util.Set;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.Preconditions;

/** Reads the bound flag that controls the fragment {@code getContext()} fix. */
public abstract class FragmentContextFixFlag {

  /** Provides the bound values of the flag. */
  public interface FlagSource {
    Set<Boolean> getValues();
  }

  /** Returns {@code true} if the fix is disabled. */
  public static boolean isDisabled(Context context) {
    final Set<Boolean> flagValues =
        ((FlagSource) EntryPoints.get(context, FlagSource.class)).getValues();

    // A second binding of the flag is rejected here instead of one value being picked.
    Preconditions.checkArgument(
        flagValues.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

    // If the flag is not bound, fix is disabled.
    if (flagValues.isEmpty()) {
      return true;
    }

    // With exactly one bound value, that value decides: true means the fix is disabled.
    return flagValues.iterator().next();
  }
}
