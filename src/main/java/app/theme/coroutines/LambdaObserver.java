/*
 * LiveData observer that forwards every changed value unchanged to the wrapped one-argument
 * function, letting ThemeSelectFragment register its Function1 callbacks as observers.
 */
package app.theme.coroutines;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LambdaObserver implements Observer {
    public final Function1 function;

    public LambdaObserver(Function1 oneArgFunction) {
        this.function = oneArgFunction;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 oneArgFunction = this.function;
        int index = ThemeSelectFragment.defaultIndex;
        oneArgFunction.invoke(obj);
    }
}
