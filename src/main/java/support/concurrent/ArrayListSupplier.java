/*
 * Stateless singleton whose call() and apply() both return a new empty ArrayList; apply ignores
 * its argument.
 */
package support.concurrent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

public enum ArrayListSupplier implements Function, Callable {
    INSTANCE;

    @Override
    public Object call() {
        return new ArrayList();
    }

    @Override
    public Object apply(Object t) {
        return new ArrayList();
    }
}
