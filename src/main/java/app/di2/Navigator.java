/*
 * Central screen router. Each method reads the current activity from the weak reference, then does
 * one of three things: adds a fragment to R.id.mainContainer with a back-stack entry, pops or
 * edits the stack, or starts an outside activity through an Intent. Whoever owns the activity must
 * assign activityReference, because no code here sets it. Fragments are always added, never
 * replaced, so screens pile up until popped, and navigateNext is the only method that empties the
 * stack first.
 */
package app.di2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.addpost.AddPostFragment;
import app.home.HomeFragment;
import app.beldeMex.BeldeMexFragment;
import app.pellatra.CalendarFragment;
import app.search.SearchFragment;
import app.settings.language.SettingsFragment;
import app.theme.coroutines.ThemeSelectFragment;
import yh.PostDetailsFragment;
import app.tags.TagFragment;
import app.themebuilder.ui.ThemeBuilderFragment;

import ads.core.le2;

import passcodeconfig.PasscodeOptions;

import passcodeui.PasscodeFragment;

import java.lang.ref.WeakReference;
import java.net.URL;

import net.zalrenor.undertrees.R;

/**
 * Opens screens in the activity held by activityReference. Every method reads the reference first and
 * does nothing when it is empty. Calls made before an activity is set, or after it is collected,
 * are dropped without error.
 */
public class Navigator {


    /**
     * Weak so a navigator that outlives its activity does not keep that activity in memory. After
     * the activity is recreated, assign a new reference holding the new instance.
     */
    public WeakReference<AppCompatActivity> activityReference = new WeakReference<>(null);

    /**
     * Pops only the topmost back-stack entry. popBackStack is queued rather than immediate, so the
     * fragment is still attached right after this returns.
     */
    public final void navigateBack() {
        FragmentActivity activity = (AppCompatActivity) activityReference.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // Same call as in navigateNext except for the last argument, 0 here and 1 there.
            fm.popBackStack(null, 0);
        }
    }

    public final void openUrl(String link) {
        try {
            if ((AppCompatActivity) this.activityReference.get() != null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                URL url;
                try {
                    url = new URL(link);
                } catch (Exception e) {
                    url = new URL("https://" + link);
                }
                intent.setData(Uri.parse(url.toString()));
                Activity activity = (AppCompatActivity) this.activityReference.get();
                if (activity != null) {
                    Intent chooser = Intent.createChooser(intent, "Please select");
                    // The chooser starts only if some app resolves the plain VIEW intent;
                    // otherwise the call does nothing and shows no message.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(chooser);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets a checked exception such as MalformedURLException leave this method without a
            // throws clause. Callers receive the original exception, not a wrapper.
            throw rethrow(thrown);
        }
    }


    /**
     * Removes the fragment found under this tag. The removal is not added to the back stack, so
     * Back does not bring the fragment back. For example, removeFragmentByTag("unlock") removes
     * the screen added by showUnlockScreen.
     */
    public final void removeFragmentByTag(String tag) {
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Fragment fragmentTag = fragmentManager.findFragmentByTag(tag);
            if (fragmentTag != null) {
                FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                le2.l(fragmentManager2, "activity.supportFragmentManager");
                fragmentManager2.beginTransaction().remove(fragmentTag).commit();
            }
        }
    }

    public final void openNewPost(Integer postId) {
        Log.e("Navigator", "showAddPostScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            Fragment addPostFragment = new AddPostFragment();
            Bundle bundle = new Bundle();
            // With a null postId the bundle stays empty and AddPostFragment gets no extra_post_id.
            // With 5, it gets extra_post_id=5.
            if (postId != null) {
                bundle.putInt("extra_post_id", postId.intValue());
            }
            addPostFragment.setArguments(bundle);
            String tag = addPostFragment.getClass().getSimpleName();
            fm.beginTransaction().add(R.id.mainContainer, addPostFragment, addPostFragment.getClass().getSimpleName()).addToBackStack(tag).commit();
        }
    }

    /**
     * Clears the whole back stack, then adds HomeFragment as a new entry. The pop is queued before
     * the add is committed and the two run in that order, so Home ends up as the only back-stack
     * entry. If the pop call throws, the error is only logged and Home is still added.
     */
    public final void navigateNext() {
        FragmentManager fvm;
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            FragmentActivity fragmentActivity = (AppCompatActivity) this.activityReference.get();
            if (fragmentActivity != null) {
                try {
                    fvm = fragmentActivity.getSupportFragmentManager();
                    fvm.popBackStack(null, 1);
                } catch (Exception e) {
                    Log.e("Navigator", "Error when popBackEverything -> " + e);
                }
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            HomeFragment fragment = new HomeFragment();
            String tag = fragment.getClass().getSimpleName();
            fm.beginTransaction().add(R.id.mainContainer, fragment, fragment.getClass().getSimpleName()).addToBackStack(tag).commit();
        }
    }

    /**
     * postId is always written as extra_post_id, unlike openNewPost where it may be absent.
     */
    public final void openPost(int postId) {
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            // This is yh.PostDetailsFragment from the imports, the same class
            // inject(yh.PostDetailsFragment) fills, not app.postdetails.ui.PostDetailsFragment.
            Fragment postDetailsFragment = new PostDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_post_id", postId);
            postDetailsFragment.setArguments(bundle);
            String tag = postDetailsFragment.getClass().getSimpleName();
            fm.beginTransaction().add(R.id.mainContainer, postDetailsFragment, postDetailsFragment.getClass().getSimpleName()).addToBackStack(tag).commit();
        }
    }

    /**
     * Unlike showUnlockScreen, this version always allows back, shows a header and a next-step
     * button, uses mode 0, and reports through a PasscodeCallback instead of an UnlockCallback.
     * The options object is stored both in the field and through setOptions.
     */
    public final void showSetPinScreen(String pin, PasscodeFragment.PasscodeCallback passcodeCallback) {
        Log.e("Navigator", "showSetPinScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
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
            fragment.options = ops;
            fragment.setOptions(ops);
            fragment.callback = passcodeCallback;
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            String tag = PasscodeFragment.class.getSimpleName();
            // The tag is the simple class name here, while showUnlockScreen tags its
            // PasscodeFragment "unlock". Look-ups by tag must use the name that matches the
            // screen.
            fm.beginTransaction().add(R.id.mainContainer, fragment, PasscodeFragment.class.getSimpleName()).addToBackStack(tag).commit();
        }
    }

    public final void openTag(Integer tagId, String tagName) {
        Log.e("Navigator", "showTagScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            Fragment tagFragment = new TagFragment();
            Bundle bundle = new Bundle();
            // Each argument may be null and is written to the bundle only when present, so
            // TagFragment can receive an id, a name, both, or neither.
            if (tagId != null) {
                bundle.putInt("tagId", tagId.intValue());
            }
            if (tagName != null) {
                bundle.putString("tagName", tagName);
            }
            tagFragment.setArguments(bundle);
            String tag = tagFragment.getClass().getSimpleName();
            fm.beginTransaction().add(R.id.mainContainer, tagFragment, tagFragment.getClass().getSimpleName()).addToBackStack(tag).commit();
        }
    }

    public final void showThemeBuilder() {
        Log.e("Navigator", "showThemeBuilderScreen");
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            le2.l(fm, "activity.supportFragmentManager");
            ThemeBuilderFragment themeBuilderFragment = new ThemeBuilderFragment();
            String tag = themeBuilderFragment.getClass().getSimpleName();
            fm.beginTransaction().add(R.id.mainContainer, themeBuilderFragment, themeBuilderFragment.getClass().getSimpleName()).addToBackStack(tag).commit();
        }
    }

    public final void showUnlockScreen(boolean allowBack, String pin, String encodedPin, PasscodeFragment.UnlockCallback unlockCallback) {
        le2.m(encodedPin, "encodedPin");
        Log.e("Navigator", "showSetPinScreen");
        // The activity is kept as AppCompatActivity because getString and PasscodeOptions.Builder
        // need it.
        AppCompatActivity activity = this.activityReference.get();
        if (activity != null) {
            PasscodeFragment fragment = new PasscodeFragment();
            PasscodeOptions.Builder builder = new PasscodeOptions.Builder(activity);
            builder.mode = 1;
            builder.pin = pin;
            // Unlike showSetPinScreen, the caller decides whether back is allowed.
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
            String tag = PasscodeFragment.class.getSimpleName();
            // The fragment tag is "unlock" but the back-stack name is "PasscodeFragment".
            // removeFragmentByTag("unlock") finds the fragment, while a pop by name must use the
            // class name.
            fm.beginTransaction().add(R.id.mainContainer, fragment, "unlock").addToBackStack(tag).commit();
        }
    }

    public final void shareText(String message) {
        Log.e("Navigator", "shareMessage");
        Activity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", message);
            intent.setType("text/plain");
            // Opens the system share sheet with no title. Unlike openUrl there is no
            // resolveActivity check, so startActivity runs whenever an activity is present.
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * This opener and the three that follow pass the class's simple name to open(), which uses it
     * as both fragment tag and back-stack name.
     */
    public final void openSettings() {
        open(new SettingsFragment(), SettingsFragment.class.getSimpleName());
    }

    public final void openSearch() {
        open(new SearchFragment(), SearchFragment.class.getSimpleName());
    }

    public final void openMedias() {
        open(new BeldeMexFragment(), BeldeMexFragment.class.getSimpleName());
    }

    public final void openCalendar() {
        open(new CalendarFragment(), CalendarFragment.class.getSimpleName());
    }

    /** Opens the theme list (SysthemsViewModel's screen) under the given tag. */
    public final void navigateTo(String tag) {
        // Here the caller picks the tag, which also becomes the back-stack name, so the same
        // screen can be pushed under different names.
        open(new ThemeSelectFragment(), tag);
    }

    /**
     * The caller creates the fragment before this runs, so when no activity is present the new
     * instance is simply dropped.
     */
    private void open(Fragment fragment, String tag) {
        FragmentActivity activity = (AppCompatActivity) this.activityReference.get();
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, fragment, tag).addToBackStack(tag).commit();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there.
        // The RuntimeException return type only lets callers write throw rethrow(x); this method
        // never returns normally.
        throw (T) thrown;
    }
}
