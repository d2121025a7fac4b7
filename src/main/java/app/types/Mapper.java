/*
 * A Base that is also a one-argument function from T to V and exposes its Projection through
 * getSource.
 */
package app.types;

import functions.OneArgFunction;

public interface Mapper<T, V> extends Base<V>, OneArgFunction<T, V> {

    Projection<T, V> getSource();

    interface Projection<T, V> extends Accessor, OneArgFunction<T, V> {

    }
}
