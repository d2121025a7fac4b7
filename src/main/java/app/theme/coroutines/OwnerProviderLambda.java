/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner. ThemeSelectFragment uses
 * it as the Lazy owner's initializer, so this runs only on first access.
 */
package app.theme.coroutines;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProviderLambda extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerProviderLambda(Function0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
