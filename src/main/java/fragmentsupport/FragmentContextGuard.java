package fragmentsupport;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

/** Guard class to enable or disable Fragment#getContext() fix. */
public final class FragmentContextGuard {
  /**
   * Whether the Fragment#getContext() fix is disabled. At most one flag may be bound; without
   * a bound flag the fix is disabled.
   */
  public static boolean isGetContextFixDisabled(Context context) {
    // flags holds the values bound through FragmentContextGuardFlag for this context.
    Set<Boolean> flags =
        EntryPointAccessors.fromApplication(context, FragmentContextGuard.FragmentContextGuardFlag.class).getFlags();
    // Two or more bound values fail this check, because either one could be picked.
    Preconditions.checkState(
        flags.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    if (flags.isEmpty()) {
      // The default behavior is to disable the fix.
      return true;
    }
    // With exactly one bound value, it decides; true turns the fix off.
    return flags.iterator().next();
  }

  /** Provides the bound flags that decide whether the Fragment#getContext() fix is enabled. */
  public interface FragmentContextGuardFlag {
    Set<Boolean> getFlags();
  }
}
