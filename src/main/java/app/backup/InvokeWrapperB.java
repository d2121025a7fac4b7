package app.backup;

import basics.Unit;

import functions.Function0;

import runtime.Lambda;

public final class InvokeWrapperB extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokeWrapperB(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    /**
     * Runs action and returns Unit whatever action returns.
     */
    @Override // functions.Function0
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
