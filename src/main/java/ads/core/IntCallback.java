/*
 * Wraps one fixed int: it passes the int to a code receiver when handling a value and returns it
 * as an int source, and start does nothing.
 */
package ads.core;

import handlers.ValueHandler;
import receivers.CodeReceiver;

public final class IntCallback implements IntSource, ValueHandler {
    public final int value;

    public IntCallback(int i) {
        this.value = i;
    }

    @Override
    public final void handle(Object obj) {
        ((CodeReceiver) obj).onCode(this.value);
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final void onStart() {
    }
}
