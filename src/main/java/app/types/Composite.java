/*
 * Combines Mapper and Base; since Mapper already extends Base, it adds no members.
 */
package app.types;

public interface Composite<T, V> extends Mapper<T, V>, Base<V> {

}
