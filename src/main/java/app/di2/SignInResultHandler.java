/*
 * Sign-in success callback that takes the received GoogleSignInAccount, logs its email under tag
 * xxx and sets it on the main view model's accountData.
 */
package app.di2;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;

import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.app.MainViewModel;

public final class SignInResultHandler extends cg.k_2 implements bg.l_2 {

    public final MainActivity activity;

    public SignInResultHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object k(Object obj) {
        // Any argument that is not a GoogleSignInAccount throws ClassCastException here, before
        // anything is logged.
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        le2.m(googleSignInAccount, "googleAccount");
        Log.d("xxx", "Signed in as " + googleSignInAccount.getEmail());
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_INT;
        MainViewModel mainViewModel = mainActivity.getMainViewModel();
        // Throws NullPointerException if the view model is missing, so accountData is never
        // reached in that case.
        Objects.requireNonNull(mainViewModel);
        mainViewModel.accountData.l(googleSignInAccount);
        return kotlin.Unit.INSTANCE;
    }
}
