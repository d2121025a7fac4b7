package app.settings.language;

import app.stores.OwnerStoreAccess;

import functions.a_2;

import cg.k_2;

import qf.d_2;

/**
 * Supplies the resolved owner's ViewModelStore, which for settingsViewModel is the fragment's own
 * store.
 */
public final class OwnerViewModelStoreLambda extends k_2 implements a_2 {
    public final d_2 owner;

    public OwnerViewModelStoreLambda(d_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return OwnerStoreAccess.requireOwnerStore(owner, "owner.viewModelStore");
    }
}
