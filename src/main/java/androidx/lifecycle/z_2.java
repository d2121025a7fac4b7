package androidx.lifecycle;

/**
 * The tag class R8 left as the last parameter of the hand-written components' constructors: never
 * made, always passed as null.
 */
public final class z_2 {
    private z_2() {
    }
}
