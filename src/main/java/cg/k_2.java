package cg;

/** Kotlin's Lambda base under the short name the files use. */
public abstract class k_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public k_2(int arity) {
        super(arity);
    }
}
