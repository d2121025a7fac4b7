/*
 * Same adapter shape: a zero-arity Lambda that runs the stored Function0<Unit> on each invoke and
 * hands back Unit.INSTANCE instead of the action's result.
 */
package app.backup;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InvokeWrapperB extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokeWrapperB(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override // functions.Function0
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
