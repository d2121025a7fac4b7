/*
 * Identifies context elements by the ThreadLocal they wrap, so equality and hashing depend on that
 * field only.
 */
package app.coroutine;

import ads.core.le2;

import tf.f_2.b_2;

public final class ThreadLocalKey implements b_2<ThreadLocalElement<?>> {
    public final ThreadLocal<?> threadLocal;

    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
      this.threadLocal = threadLocal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        if (!le2.f(this.threadLocal, ((ThreadLocalKey) obj).threadLocal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, which looks only at threadLocal; a null threadLocal makes this throw
        // NullPointerException.
        return this.threadLocal.hashCode();
    }

    @Override
    public String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
