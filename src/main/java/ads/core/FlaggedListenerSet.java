/*
 * A listener set built from the given set, plus a mutable notified flag.
 */
package ads.core;

import java.util.Set;

public final class FlaggedListenerSet extends BaseListenerSet {
    public boolean wasNotified;

    public FlaggedListenerSet(Set set) {
        super(set);
    }
}
