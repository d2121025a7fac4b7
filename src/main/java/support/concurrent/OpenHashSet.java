/*
 * Set of non-null elements stored in an open-addressed table with linear probing; capacity stays a
 * power of two, so mask selects a slot. add places an element at its hashed slot or the next free
 * one, and doubles the table once size reaches three quarters of capacity. backshiftDelete closes
 * the gap left by a removal so later probes still find displaced entries.
 */
package support.concurrent;

import io.reactivex.internal.util.Pow2;

public final class OpenHashSet<T> {

    public int mask;
    public int size;
    public int threshold;
    public T[] table;

    /**
     * Starts with 16 slots, mask 15 and threshold 12.
     */
    public OpenHashSet() {
        int m = Pow2.roundToPowerOfTwo(16);
        this.mask = m - 1;
        this.threshold = (int) (((float) m) * 0.75f);
        this.table = (T[]) new Object[m];
    }

    /**
     * Folds the high 16 bits of the product into the low ones, so masking with a small table still
     * depends on all input bits.
     */
    public static int hash(int i) {
        int h = i * -1640531527;
        return h ^ (h >>> 16);
    }

    public boolean add(T value) {
        T[] keys = this.table;
        int m = this.mask;
        // A null value throws NullPointerException here; an equal element returns false without
        // changing size.
        int pos = hash(value.hashCode()) & m;
        T current = keys[pos];
        if (current != null) {
            if (current.equals(value)) {
                return false;
            }
            while (true) {
                pos = (pos + 1) & m;
                T next = keys[pos];
                if (next == null) {
                    break;
                } else if (next.equals(value)) {
                    return false;
                }
            }
        }
        keys[pos] = value;
        int newSize = this.size + 1;
        this.size = newSize;
        // For example, the 12th insert into 16 slots reaches threshold 12 and moves the set to 32
        // slots, mask 31 and threshold 24.
        if (newSize >= this.threshold) {
            T[] oldKeys = this.table;
            int index = oldKeys.length;
            int newCapacity = index << 1;
            int newMask = newCapacity - 1;
            Object[] newKeys = new Object[newCapacity];
            int remaining = newSize;
            // Old slots are scanned from the end, and newSize counts the entries left to move, so
            // the loop stops right after the last one.
            while (true) {
                int next = remaining - 1;
                if (remaining == 0) {
                    break;
                }
                do {
                    index--;
                } while (oldKeys[index] == null);
                int slot = hash(oldKeys[index].hashCode()) & newMask;
                if (newKeys[slot] != null) {
                    do {
                        slot = (slot + 1) & newMask;
                    } while (newKeys[slot] != null);
                }
                newKeys[slot] = oldKeys[index];
                remaining = next;
            }
            this.mask = newMask;
            this.threshold = (int) (((float) newCapacity) * 0.75f);
            this.table = (T[]) ((Object[]) newKeys);
            return true;
        }
        return true;
    }

    /**
     * pos must be the slot of the element being removed from keys under keyMask; size drops before
     * any shifting.
     */
    public boolean backshiftDelete(int pos, T[] keys, int keyMask) {
        this.size--;
        while (true) {
            int slot = pos + 1;
            while (true) {
                slot &= keyMask;
                T key = keys[slot];
                if (key == null) {
                    keys[pos] = null;
                    return true;
                }
                int hash = hash(key.hashCode()) & keyMask;
                // An entry moves into the hole at pos when its home slot is not cyclically within
                // (pos, slot]. With hole 14, an entry at slot 1 whose home is 13 moves to 14,
                // while one whose home is 15 stays.
                if (pos <= slot ? pos >= hash || hash > slot : pos >= hash && hash > slot) {
                    keys[pos] = key;
                    pos = slot;
                    break;
                }
                slot++;
            }
        }
    }
}
