package filters;

/** A test on one value, under the name and member the files use. */
public interface Predicate {
    boolean validate(Object value);
}
