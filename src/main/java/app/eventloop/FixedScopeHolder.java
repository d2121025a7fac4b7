/*
 * ScopeHolder that always returns the Job it was built with and always reports not cancelled,
 * whatever that Job's state.
 */
package app.eventloop;

public final class FixedScopeHolder implements ScopeHolder {

    public final Job delegate;

    public FixedScopeHolder(Job delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public Job getScope() {
        return this.delegate;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
