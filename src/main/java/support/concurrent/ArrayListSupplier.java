package support.concurrent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import reactive.Mapper;

/**
 * Each call returns a new ArrayList; apply ignores its argument.
 */
public enum ArrayListSupplier implements Mapper, Callable {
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
