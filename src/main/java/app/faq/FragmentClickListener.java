/*
 * Click listener that runs one of four actions, chosen by index, against a fragment held as
 * target. Indexes 0 and 1 navigate back from the FAQ and thanks screens, 2 opens a date-time
 * picker dialog for a post being added, and any other index shows the tag manager screen. Each
 * branch casts target to its own fragment type, so index and target must be paired when the
 * listener is built.
 */
package app.faq;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.addpost.AddPostFragment;
import addpost.DateSelectionListener;

import app.glide.BaseDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import app.di2.Navigator;

import net.zalrenor.undertrees.R;

import com.afollestad.materialdialogs.datetime.DateTimePickerExtKt;

import app.tagmanager.async.TagManagerFragment;

import app.tags.TagFragment;

import app.thanks.ThanksFragment;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 have branches; every other value, negatives included, falls through to the
     * tag manager branch.
     */
    public final int index;
    /**
     * Must be the fragment class that index expects, otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public FragmentClickListener(BaseDialogFragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                FaqFragment fragment = (FaqFragment) target;
                fragment.getFaqViewModel().navigator.navigateBack();
                break;
            }

            case 1: {
                ThanksFragment fragment = (ThanksFragment) target;
                fragment.getThanksViewModel().navigator.navigateBack();
                break;
            }

            case 2: {
                AddPostFragment fragment = (AddPostFragment) target;
                MaterialDialog pickerDialog = new MaterialDialog(fragment.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                // Clock format comes from userRepository.is24HourClock(); the picked value is
                // delivered to a DateSelectionListener wrapping this fragment.
                DateTimePickerExtKt.dateTimePicker(pickerDialog, null, null, null, false, fragment.userRepository.is24HourClock(), true, new DateSelectionListener(fragment));
                pickerDialog.show();
                break;
            }

            default: {
                TagFragment fragment = (TagFragment) target;
                Navigator navigator = fragment.getViewModel().navigator;
                Log.e("Navigator", "showTagManagerScreen");
                // get() on the navigator's activity reference may yield null, and then the click
                // does nothing beyond the log entry.
                FragmentActivity activity = (AppCompatActivity) navigator.activityReference.get();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    TagManagerFragment tagManagerFragment = new TagManagerFragment();
                    String simpleName = TagManagerFragment.class.getSimpleName();
                    // Adding instead of replacing keeps the current screen beneath, and the
                    // back-stack entry named after the class lets Back pop the tag manager off
                    // again.
                    supportFragmentManager.beginTransaction()
                            .addToBackStack(simpleName)
                            .add(R.id.mainContainer, tagManagerFragment, TagManagerFragment.class.getSimpleName())
                            .commit();
                }
                break;
            }
        }
    }
}
