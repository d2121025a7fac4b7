package app.types;

/**
 * Same contract as Invokable and adds no members.
 */
public interface Base<V> extends Invokable<V> {

    /** What a Mapper's projection is. */
    interface Accessor {
    }
}
