/*
 * One click handler serves four screens: the integer mode fixed at construction picks both the
 * action and the type the stored target is cast to. Mode 0 asks the backup view model's navigator
 * to go back, and mode 1 pushes BackupFragment from settings. Mode 2 checks the passcode-recovery
 * answer typed on PriteLorFragment, and any other mode steps an ImageCarousel back by one. A
 * target that does not match its mode only fails, with ClassCastException, when the view is
 * clicked.
 */
package app.ui.backup;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.LoginBinding;
import app.pritelor.PriteLorFragment;
import app.settings.language.SettingsFragment;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.Objects;

import ads.core.le2;


import net.zalrenor.app.presentation.passcodeForget.PriteLorViewModel;
import net.zalrenor.undertrees.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.di2.Navigator;

public final class BackupClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and must agree with target's runtime type: 0 BackupFragment, 1
     * SettingsFragment, 2 PriteLorFragment, anything else ImageCarousel.
     */
    public final int mode;
    public final Object target;

    public BackupClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode selects which screen action this listener performs
        switch (this.mode) {
        case 0:
            {
                BackupFragment fragment = (BackupFragment) this.target;
                int index = BackupFragment.DEFAULT_INDEX;
                fragment.getBackupViewModel().navigator.navigateBack();
                return;
            }
        case 1:
            {
                SettingsFragment fragment = (SettingsFragment) this.target;
                int index = SettingsFragment.DEFAULT_INDEX;
                Navigator navigator = fragment.getSettingsViewModel().navigator;
                Objects.requireNonNull(navigator);
                Log.e("Navigator", "showBackupFragmentScreens");
                // activityReference.get() may return null; the click then does nothing instead of
                // failing.
                FragmentActivity activity = navigator.activityReference.get();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    BackupFragment backupFragment = new BackupFragment();
                    String simpleName = BackupFragment.class.getSimpleName();
                    // add, not replace, keeps the settings screen underneath. The back-stack entry
                    // named after the class lets a back press pop BackupFragment off again.
                    supportFragmentManager.beginTransaction().add(R.id.mainContainer, backupFragment, simpleName).addToBackStack(simpleName).commit();
                }
                return;
            }
        case 2:
            {
                PriteLorFragment fragment = (PriteLorFragment) this.target;
                int index = PriteLorFragment.DEFAULT_INDEX;
                LoginBinding views = fragment.binding;
                // binding is null before the view is created or after it is destroyed; this branch
                // always ends in throw null, so such a click fails.
                if (views == null) {
                    le2.C("views");
                    throw null;
                }
                // The input is trimmed before the check, so "  blue " is compared as "blue", and a
                // field holding only spaces becomes empty and is rejected below.
                String answer = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(views.inputField.getText())).toString();
                PriteLorViewModel model = fragment.getViewModel();
                Objects.requireNonNull(model);
                Bundle bundle = new Bundle();
                // The length test comes first, so an empty answer never reaches the stored-answer
                // check. Both outcomes log the same reset_passcode event and differ only in its
                // success flag.
                if (answer.length() > 0 && le2.f(answer, model.userRepository.getSecureAnswer())) {
                    // correct answer: clear the passcode settings and restart the app
                    bundle.putBoolean("success", true);
                    model.analytics.logEvent("reset_passcode", bundle);
                    // All five values are reset before the restart is attempted. If the activity
                    // reference is empty, they stay cleared but no restart happens.
                    model.userRepository.setPasscode("");
                    model.userRepository.setSecureQuestion("");
                    model.userRepository.setSecureAnswer("");
                    model.userRepository.setPasscodeEnabled(false);
                    model.userRepository.setBiometricEnabled(false);
                    AppCompatActivity activity = model.navigator.activityReference.get();
                    if (activity != null) {
                        ProcessPhoenix.triggerRebirth(activity);
                    }
                } else {
                    bundle.putBoolean("success", false);
                    model.analytics.logEvent("reset_passcode", bundle);
                    // On a mismatch or an empty answer nothing is cleared, and the error text is
                    // posted as the message.
                    model.mutableMessage.setValue(model.context.getString(R.string.answer_unmatched));
                }
                return;
            }
        default:
            {
                ImageCarousel carousel = (ImageCarousel) this.target;
                // Each click requests the position one below the current one, for example 4
                // becomes 3; any handling at the first item is left to ImageCarousel.
                carousel.setCurrentPosition(carousel.getCurrentPosition() - 1);
                return;
            }
        }
    }
}
