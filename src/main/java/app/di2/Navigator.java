package app.di2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.addpost.AddPostFragment;
import app.home.HomeFragment;
import app.postdetails.PostDetailsFragment;
import app.tags.TagFragment;
import app.themebuilder.ui.ThemeBuilderFragment;

import ads.core.le2;

import passcodeconfig.PasscodeOptions;

import passcodeui.PasscodeFragment;

import java.lang.ref.WeakReference;
import java.net.URL;

import net.zalrenor.undertrees.R;

/**
 * Opens screens in the activity held by activityRef. Every method reads the reference first and
 * does nothing when it is empty. Calls made before an activity is set, or after it is collected,
 * are dropped without error.
 */
public class Navigator {


    /**
     * Weak, so the navigator does not keep a finished activity alive; empty until an activity is
     * assigned.
     */
    public WeakReference<AppCompatActivity> activityRef = new WeakReference<>(null);

    public final void popAllScreens() {
        FragmentActivity activity = (AppCompatActivity) activityRef.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // Same call as in resetToRoot except for the last argument, 0 here and 1 there.
            fm.y(fm.new o_2(null, -1, 0), false);
        }
    }

    public final void openUrl(String link) {
        try {
            if ((AppCompatActivity) this.activityRef.get() != null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                URL url;
                try {
                    url = new URL(link);
                } catch (Exception e) {
                    url = new URL(androidx.activity.n_2.a("https://", link));
                }
                intent.setData(Uri.parse(url.toString()));
                // Read again because the activity may have been collected since the first check.
                Activity activity = (AppCompatActivity) this.activityRef.get();
                if (activity != null) {
                    Intent chooser = Intent.createChooser(intent, "Please select");
                    // The chooser starts only when some app can handle the VIEW intent, so
                    // startActivity does not throw ActivityNotFoundException.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(chooser);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked exceptions from URL parsing included, is thrown on without
            // being declared.
            throw rethrow(thrown);
        }
    }


    /**
     * Does nothing when the activity is gone or the lookup by tag returns null.
     */
    public final void removeFragmentByTag(String tag) {
        FragmentActivity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Fragment fragmentTag = fragmentManager.F(tag);
            if (fragmentTag != null) {
                FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                le2.l(fragmentManager2, "activity.supportFragmentManager");
                BackStackRecord transaction = new BackStackRecord(fragmentManager2);
                transaction.i(fragmentTag);
                transaction.c();
            }
        }
    }

    /**
     * Opens the add-post screen. A null postId leaves extra_post_id out of the arguments.
     */
    public final void showAddPost(Integer postId) {
        Log.e("Navigator", "showAddPostScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            Fragment addPostFragment = new AddPostFragment();
            Bundle bundle = new Bundle();
            if (postId != null) {
                bundle.putInt("extra_post_id", postId.intValue());
            }
            addPostFragment.n0(bundle);
            BackStackRecord trx = new BackStackRecord(fm);
            String tag = addPostFragment.getClass().getSimpleName();
            if (!trx.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            trx.g = true;
            trx.i = tag;
            // The fragment goes into R.id.mainContainer, and its runtime class's simple name is
            // both stored in the record and passed as the tag.
            trx.g(R.id.mainContainer, addPostFragment, addPostFragment.getClass().getSimpleName(), 1);
            trx.e();
        }
    }

    /**
     * Clears the stack and then shows HomeFragment. A failure while clearing is only logged, so
     * HomeFragment is still added.
     */
    public final void resetToRoot() {
        FragmentManager fvm;
        FragmentActivity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            FragmentActivity fragmentActivity = (AppCompatActivity) this.activityRef.get();
            if (fragmentActivity != null) {
                try {
                    fvm = fragmentActivity.getSupportFragmentManager();
                    fvm.y(fvm.new o_2(null, -1, 1), false);
                } catch (Exception e) {
                    Log.e("Navigator", "Error when popBackEverything -> " + e);
                }
            }
            // Uses the activity read first; it was checked non-null above.
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            HomeFragment fragment = new HomeFragment();
            BackStackRecord trx = new BackStackRecord(fm);
            String tag = fragment.getClass().getSimpleName();
            if (!trx.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            trx.g = true;
            trx.i = tag;
            trx.g(R.id.mainContainer, fragment, fragment.getClass().getSimpleName(), 1);
            trx.e();
        }
    }

    /**
     * postId is always written as extra_post_id, unlike showAddPost where it may be absent.
     */
    public final void showPostDetails(int postId) {
        FragmentActivity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            Fragment postDetailsFragment = new PostDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_post_id", postId);
            postDetailsFragment.n0(bundle);
            BackStackRecord trx = new BackStackRecord(fm);
            String tag = postDetailsFragment.getClass().getSimpleName();
            if (!trx.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            trx.g = true;
            trx.i = tag;
            trx.g(R.id.mainContainer, postDetailsFragment, postDetailsFragment.getClass().getSimpleName(), 1);
            trx.e();
        }
    }

    /**
     * Opens the passcode screen in mode 0 with the pin to confirm. Back is always allowed here,
     * and the header, step and next flags are set.
     */
    public final void showSetPinScreen(String pin, PasscodeFragment.PasscodeCallback passcodeCallback) {
        Log.e("Navigator", "showSetPinScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            PasscodeFragment fragment = new PasscodeFragment();
            PasscodeOptions.Builder builder = new PasscodeOptions.Builder(activity);
            builder.mode = 0;
            builder.pin = pin;
            builder.allowBack = true;
            builder.showHeader = true;
            builder.title = "Please confirm you passcode";
            builder.buttonLabel = "Next step";
            builder.showStep = true;
            builder.hasNext = true;
            PasscodeOptions ops = new PasscodeOptions(builder, null);
            // The options are stored in the field and also passed to setOptions; both happen
            // before the fragment is added.
            fragment.options = ops;
            fragment.setOptions(ops);
            fragment.callback = passcodeCallback;
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            BackStackRecord trx = new BackStackRecord(fm);
            String tag = PasscodeFragment.class.getSimpleName();
            if (!trx.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            trx.g = true;
            trx.i = tag;
            trx.g(R.id.mainContainer, fragment, PasscodeFragment.class.getSimpleName(), 1);
            trx.e();
        }
    }

    /**
     * A null tagId or tagName leaves that key out of the bundle, so the fragment may receive
     * either, both or neither.
     */
    public final void showTagScreen(Integer tagId, String tagName) {
        Log.e("Navigator", "showTagScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            Fragment tagFragment = new TagFragment();
            Bundle bundle = new Bundle();
            if (tagId != null) {
                bundle.putInt("tagId", tagId.intValue());
            }
            if (tagName != null) {
                bundle.putString("tagName", tagName);
            }
            tagFragment.n0(bundle);
            BackStackRecord trx = new BackStackRecord(fm);
            String tag = tagFragment.getClass().getSimpleName();
            if (!trx.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            trx.g = true;
            trx.i = tag;
            trx.g(R.id.mainContainer, tagFragment, tagFragment.getClass().getSimpleName(), 1);
            trx.e();
        }
    }

    public final void showThemeBuilder() {
        Log.e("Navigator", "showThemeBuilderScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            ThemeBuilderFragment themeBuilderFragment = new ThemeBuilderFragment();
            BackStackRecord trx = new BackStackRecord(fm);
            String tag = themeBuilderFragment.getClass().getSimpleName();
            if (!trx.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            trx.g = true;
            trx.i = tag;
            trx.g(R.id.mainContainer, themeBuilderFragment, themeBuilderFragment.getClass().getSimpleName(), 1);
            trx.e();
        }
    }

    /**
     * Opens the passcode screen in mode 1. The caller decides allowBack, and encodedPin must be
     * non-null.
     */
    public final void showUnlockScreen(boolean allowBack, String pin, String encodedPin, PasscodeFragment.UnlockCallback unlockCallback) {
        le2.m(encodedPin, "encodedPin");
        Log.e("Navigator", "showSetPinScreen");
        AppCompatActivity activity = this.activityRef.get();
        if (activity != null) {
            PasscodeFragment fragment = new PasscodeFragment();
            PasscodeOptions.Builder builder = new PasscodeOptions.Builder(activity);
            builder.mode = 1;
            builder.pin = pin;
            builder.allowBack = allowBack;
            // The forgot label comes from string resources; its listener opens
            // PriteLorFragment through NavigationClickListener type 0.
            builder.forgotLabel = activity.getString(R.string.cannot_remember);
            builder.showStep = true;
            PasscodeOptions ops = new PasscodeOptions(builder, null);
            fragment.options = ops;
            fragment.setOptions(ops);
            fragment.unlockCallback = unlockCallback;
            fragment.encodedPin = encodedPin;
            fragment.cannotRememberListener = new NavigationClickListener(this, 0);
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            BackStackRecord trx = new BackStackRecord(fm);
            String tag = PasscodeFragment.class.getSimpleName();
            if (!trx.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            trx.g = true;
            trx.i = tag;
            // This screen is tagged "unlock", not with the class name that the set-pin screen
            // uses.
            trx.g(R.id.mainContainer, fragment, "unlock", 1);
            trx.e();
        }
    }

    public final void shareMessage(String message) {
        Log.e("Navigator", "shareMessage");
        Activity activity = (AppCompatActivity) this.activityRef.get();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", message);
            intent.setType("text/plain");
            // A null chooser title; the system chooser is shown however many apps accept
            // text/plain.
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
