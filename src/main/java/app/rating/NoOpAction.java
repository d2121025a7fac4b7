/*
 * Shared action that does nothing and returns Unit, for dialog buttons that need no behaviour.
 */
package app.rating;

import functions.a_2;
import cg.k_2;

import kotlin.Unit;

public final class NoOpAction extends k_2 implements a_2 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
