/*
 * Turns two kinds of callback into work on one untyped target field. As an activity-result
 * callback (d), the target must be a MainActivity. A result whose code field is -1 and that
 * carries an Intent becomes a sign-in task: on success it goes to a SignInResultHandler for that
 * activity, and on failure it goes to a shared listener. Through f, the target must be a bg.l_2
 * and the value is passed to its k method.
 */
package app.addpost;

import android.content.Intent;

import androidx.lifecycle.i0_2;

import app.di2.DualLiveDataCallbackAdapter;
import app.di2.SignInResultHandler;
import premium.PremiumFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.Executor;

import ads.core.le2;

import net.zalrenor.app.MainActivity;

import app.callback.j0_2;

public final class ActivityResultHandler implements i0_2, androidx.activity.result.b_2 {
    /**
     * 0 selects the add-post branch in f and any other value selects the premium branch; both
     * forward the value the same way, and d ignores this field.
     */
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d(Object resultObject) {
        MainActivity mainActivity = (MainActivity) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) resultObject;
        int defaultInt = MainActivity.DEFAULT_INT;
        le2.m(mainActivity, "this$0");
        // Any other value in the result's code field, or a missing Intent, ends the call without
        // touching sign-in.
        if (result.u == -1) {
            Intent data = result.v;
            if (data != null) {
                e7.a_2 signInLogger = x6.m_2.a;
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // With no account extra, the result keeps the status extra, or a fixed Status
                // constant when that extra is missing too; with an account, it pairs the account
                // with a different fixed Status.
                w6.b_2 signInResult = googleSignInAccount == null ? new w6.b_2((GoogleSignInAccount) null, status != null ? status : Status.B) : new w6.b_2(googleSignInAccount, Status.z);
                GoogleSignInAccount account = signInResult.v;
                // The account-taking d8.l_2 factory is used only when the status check W() passes
                // and an account is present; otherwise the factory fed the converted status is
                // used.
                d8.i_2 task = !signInResult.u.W() || account == null ? d8.l_2.d(p3.a_2.o(signInResult.u)) : d8.l_2.e(account);
                Executor executor = d8.k_2.a;
                ((d8.b0_2) task).h(executor, new DualLiveDataCallbackAdapter(new SignInResultHandler(mainActivity), 0));
                ((d8.b0_2) task).f(executor, j0_2.x);
            }
        }
    }

    @Override
    public void f(Object value) {
        switch (this.kind) {
            case 0:
                bg.l_2 callback = (bg.l_2) this.target;
                int initialIndex = AddPostFragment.INITIAL_INDEX;
                le2.m(callback, "$tmp0");
                callback.k(value);
                return;
            default:
                bg.l_2 premiumCallback = (bg.l_2) this.target;
                int defaultFlag = PremiumFragment.DEFAULT_FLAG;
                le2.m(premiumCallback, "$tmp0");
                premiumCallback.k(value);
                return;
        }
    }
}
