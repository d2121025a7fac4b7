package standin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;

/**
 * Stand-in for the Google sign-in flow (Play services' sign-in screen and Google's servers can't be
 * had here): signIn makes the account that a successful sign-in would give, a real
 * GoogleSignInAccount with the Drive app-data scope granted, and stores it where Play services keeps
 * the last signed-in account, so GoogleSignIn.getLastSignedInAccount returns it from then on.
 * MainActivity's refresh (the "sign in" of the Drive backup screen) or a test calls it.
 */
public final class SignInStandIn {
    public static final String DRIVE_APPDATA = "https://www.googleapis.com/auth/drive.appdata";

    private SignInStandIn() {
    }

    public static GoogleSignInAccount signIn(Context context, String email, String displayName) {
        Scope driveAppData = new Scope(DRIVE_APPDATA);
        GoogleSignInAccount account = GoogleSignInAccount.zaa(email, null, email, displayName, displayName, null, null,
                Long.MAX_VALUE / 1000, email, Collections.singleton(driveAppData));
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestScopes(driveAppData).build();
        // zbn is Play services' sign-in store: it saves both to its preferences and keeps them in
        // memory, as a real sign-in does.
        zbn.zbc(context.getApplicationContext()).zbe(options, account);
        return account;
    }

    public static void signOut(Context context) {
        zbn.zbc(context.getApplicationContext()).zbd();
    }
}
