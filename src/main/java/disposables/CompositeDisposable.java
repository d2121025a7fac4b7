/*
 * Container that collects disposables and disposes them all at once, after which it rejects new
 * ones. The member set is created lazily on first add and guarded by the instance lock; the
 * volatile disposed flag allows a quick exit before locking, and each path rechecks it inside the
 * lock. dispose swaps the set out under the lock and disposes members outside it, gathering any
 * failures to throw after every member has been tried.
 */
package disposables;

import androidx.lifecycle.i_2;

import support.concurrent.ExceptionHelper;
import support.concurrent.OpenHashSet;
import containers.DisposableContainer;
import exceptions.CompositeException;
import scheduler.SchedulerTask;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add and again after dispose.
     */
    public OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override // containers.DisposableContainer
    public boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed: the new item is disposed at once, and
        // false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override // containers.DisposableContainer
    public boolean remove(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            boolean remove;
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = disposables;
            if (set != null) {
                // Looks the item up directly in the open-addressing table: hash the code, mask to
                // a slot, compare by equals; a found slot is removed with backshiftDelete, which
                // moves later probe entries back so lookups still work.
                Object target = disposable;
                int hashCode = disposable.hashCode();
                Object[] table = set.table;
                int mask = set.mask;
                int index = OpenHashSet.hash(hashCode) & mask;
                Object current = table[index];
                // An empty home slot means the item is not present.
                if (current != null) {
                    Object obj;
                    if (current.equals(target)) {
                        set.backshiftDelete(index, table, mask);
                    } else {
                        // linear probing until the entry or an empty slot is found
                        do {
                            index = index + 1 & mask;
                            obj = table[index];
                            if (obj == null) {
                                return false;
                            }
                        } while (!obj.equals(target));
                        set.backshiftDelete(index, table, mask);
                    }
                    remove = true;
                    if (remove) {
                        return true;
                    }
                    return false;
                }
                remove = false;
                if (remove) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    @Override // disposables.Disposable
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        List list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flag and set are switched under the lock, so a concurrent add sees disposed and
            // disposes its item itself instead of putting it in a set that is no longer walked.
            disposed = true;
            set = disposables;
            list = null;
            disposables = null;
        }
        if (set != null) {
            Object[] table = set.table;
            int length = table.length;
            for (int i = 0; i < length; i++) {
                Object entry = table[i];
                // Empty table slots are null and fail the instanceof test.
                if ((entry instanceof Disposable)) {
                    try {
                        ((Disposable) entry).dispose();
                    } catch (Throwable error) {
                        // A failing member does not stop the loop; errors are collected so the
                        // remaining members are still disposed.
                        i_2.e(error);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(error);
                    }
                }
            }
            if (list != null) {
                // One error is rethrown through ExceptionHelper.wrapOrThrow; two or more are
                // bundled in a CompositeException.
                if (list.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
                } else {
                    throw new CompositeException(list);
                }
            }
        }
    }

    @Override // containers.DisposableContainer
    public boolean removeAndDispose(Disposable disposable) {
        // Disposes only when this container actually held the item; a disposed container or an
        // unknown item returns false and the item is left alone.
        if (remove(disposable)) {
            // Any held disposable is released here, whatever its concrete type.
            disposable.dispose();
            return true;
        }
        return false;
    }
}
