package cd;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import g7.b_2;

/**
 * Stand-in for Firebase Remote Config's parameter handler (not served), under the R8 name that
 * MainActivity's remote-config callback reads: c holds the activated values, d the defaults, a the
 * listeners told when an activated value is read (none here), b the executor they run on.
 */
public final class l_2 {
    public final Set<b_2> a = new HashSet<>();
    public final Executor b = Runnable::run;
    public final f_2 c = new f_2();
    public final f_2 d = new f_2();

    /** The values held by a cache, or null when it holds none. */
    public static f_2 a(f_2 cache) {
        return cache.b.length() == 0 ? null : cache;
    }
}
