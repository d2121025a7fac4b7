/*
 * Routes a click to one of four fragment actions chosen by the kind fixed at construction. Each
 * branch casts target to the fragment type that kind expects, so a mismatched pair fails with a
 * ClassCastException only when the view is clicked. The back and export kinds delegate to the
 * fragment's navigator and to a NavigationClickListener. The secure-question kind reads the form
 * and hands the values to a confirmation dialog. The remaining kind pushes a new SettingsFragment
 * into R.id.mainContainer through the activity held by the home navigator.
 */
package app.backup;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import ads.core.Intrinsics;

import binding.SecureQuestionBinding;
import app.glide.BaseDialogFragment;
import app.home.HomeFragment;
import app.di2.Navigator;
import app.passcode.SaveSecureQuestionAction;
import app.passcode.SecureQuestionFragment;
import app.settings.language.SettingsFragment;

import androidx.core.graphics.ColorUtils;

import java.util.Arrays;


import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.app.presentation.appBackup.drive.DriveBackupViewModel;
import net.zalrenor.undertrees.R;

/**
 * kind 0 pops all backup screens, 1 opens the export screen from settings, 2 stores the secure question, and
 * anything else opens Settings. target must match that kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Typed as Object but only ever set from a BaseDialogFragment; each branch of onClick narrows
     * it to one concrete fragment.
     */
    public final Object target;
    public final int kind;

    public ActionClickListener(BaseDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DriveBackupFragment driveBackupFragment = (DriveBackupFragment) target;
                Intrinsics.checkNotNullParameter(driveBackupFragment, "this$0");
                driveBackupFragment.getDriveBackupViewModel().navigator.navigateBack();
                break;

            case 1: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Settings' export row: opens the export screen.
                new app.di2.NavigationClickListener(settingsFragment, 1).onClick(view);
                break;
            }
            case 2:
                storeSecureQuestion((SecureQuestionFragment) target, view);
                break;
            default: {
                HomeFragment homeFragment = (HomeFragment) target;
                int i4 = HomeFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Navigator navigator = homeFragment.getHomeViewModel().navigator;
                Log.e("Navigator", "showSettingsScreens");
                FragmentActivity activity = navigator.activityReference.get();
                // activityReference can yield null, and then the Settings screen is not opened.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    // A new SettingsFragment is created on every click rather than reused.
                    SettingsFragment settingsScreen = new SettingsFragment();
                    androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(supportFragmentManager);
                    String simpleName = SettingsFragment.class.getSimpleName();
                    if (!transaction.h) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.g = true;
                    transaction.i = simpleName;
                    transaction.g(R.id.mainContainer, settingsScreen, SettingsFragment.class.getSimpleName(), 1);
                    transaction.e();
                }
                break;
            }
        }
    }

    /**
     * Store secure question
     * @param view view
     */
    private static void storeSecureQuestion(SecureQuestionFragment securityQuestionFragment, View view) {
        int i = SecureQuestionFragment.UNUSED_INDEX;
        Intrinsics.checkNotNullParameter(securityQuestionFragment, "this$0");
        SecureQuestionBinding questionViews = securityQuestionFragment.views;
        // The throw null after the Intrinsics call ensures the method never continues with a null
        // binding.
        if (questionViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        // Both fields are trimmed before use, so "  my pet  " becomes "my pet". Empty text is not
        // rejected, so a blank question still reaches the dialog.
        String question = String.valueOf(questionViews.edtQuestion.getText()).trim();
        SecureQuestionBinding answerViews = securityQuestionFragment.views;
        if (answerViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("views");
            throw null;
        }
        String answer = String.valueOf(answerViews.edtAnswer.getText()).trim();

        String title = securityQuestionFragment.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_name)");
        String string = securityQuestionFragment.getString(R.string.your_question_answer);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.your_question_answer)");
        // The your_question_answer format gets the question as its first argument and the answer
        // as its second; Arrays.copyOf with length 2 just yields those two values.
        String content = String.format(string, Arrays.copyOf(new Object[]{question, answer}, 2));
        Intrinsics.checkNotNullExpressionValue(content, "format(format, *args)");
        ThemeConfig themeConfig = securityQuestionFragment.themeConfig;
        // A null themeConfig stops the method before any dialog is shown, as a null views binding
        // does above.
        if (themeConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTheme");
            throw null;
        }
        // Nothing is persisted here: the trimmed question and answer go to a
        // SaveSecureQuestionAction handed to the dialog. The dialog colour is the theme's main
        // colour blended 20% toward a fixed colour by ColorUtils.blendARGB.
        BaseDialogFragment.showMessageDialog(securityQuestionFragment, title, content, ColorUtils.blendARGB(themeConfig.getMainColor(), -16777216, 0.2f), true, false, new SaveSecureQuestionAction(securityQuestionFragment, question, answer), 16, null);
    }
}
