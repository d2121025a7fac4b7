/*
 * Passes each LiveData value to the wrapped function. Both index branches make the same call, so
 * index does not change behaviour.
 */
package app.backup.local;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer<Object> {

    public final int index;
    public final Function1<Object, ?> function;

    public LiveDataObserver(Function1<Object, ?> function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        switch (index) {
            case 0:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
                return;
        }
    }
}
