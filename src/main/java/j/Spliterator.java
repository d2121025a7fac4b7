/*
 * Declares a spliterator contract for walking and splitting a source of elements, plus int, long
 * and double specializations. The three primitive interfaces share the generic base d, which fixes
 * the boxed element type, the primitive consumer type and the specialization's own type. They
 * declare primitive tryAdvance and forEachRemaining overloads next to the Consumer-based ones.
 * They also give trySplit variants typed to return the same specialization.
 */
package j$.util;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

public interface Spliterator<T> {
    public boolean b(Consumer action);

    public int characteristics();

    public long estimateSize();

    public void forEachRemaining(Consumer action);

    public java.util.Comparator getComparator();

    public long getExactSizeIfKnown();

    public boolean hasCharacteristics(int characteristics);

    /**
     * The result is typed as the raw Spliterator, so callers needing a primitive split use the
     * typed variant declared on each specialization.
     */
    public Spliterator trySplit();

    // Specialization over double values.
    public static interface a_2
    extends d<Double, DoubleConsumer, a_2> {
        @Override
        public boolean b(Consumer action);

        public void forEachRemaining(DoubleConsumer action);

        @Override
        public void forEachRemaining(Consumer action);

        public boolean tryAdvance(DoubleConsumer action);

        public a_2 trySplit_3();
    }

    // Specialization over long values.
    public static interface c
    extends d<Long, LongConsumer, c> {
        @Override
        public boolean b(Consumer action);

        public void forEachRemaining(LongConsumer action);

        @Override
        public void forEachRemaining(Consumer action);

        public boolean tryAdvance(LongConsumer action);

        public c trySplit_2();
    }

    // Specialization over int values.
    public static interface b_2
    extends d<Integer, IntConsumer, b_2> {
        @Override
        public boolean b(Consumer action);

        public void forEachRemaining(IntConsumer action);

        @Override
        public void forEachRemaining(Consumer action);

        public boolean tryAdvance(IntConsumer action);

        public b_2 trySplit_2();
    }

    // Common base of the primitive specializations.
    public static interface d<T, T_CONS, T_SPLITR extends d<T, T_CONS, T_SPLITR>>
    extends Spliterator<T> {
        /**
         * T_CONS lets traversal take unboxed values, such as a DoubleConsumer for a_2. T_SPLITR is
         * the implementing interface itself, so trySplit_2 returns that same specialization; c and
         * b_2 narrow it this way.
         */
        public boolean tryAdvance(T_CONS action);

        public void forEachRemaining(T_CONS action);

        public T_SPLITR trySplit_2();
    }

}
