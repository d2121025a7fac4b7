package app.faq;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.glide.BaseDialogFragment;
import app.ui.backup.BackupFragment;

import net.zalrenor.undertrees.R;

/**
 * Kind 0: the FAQ's backup and restore answers open the backup screen, added over the FAQ with a
 * back-stack entry under its simple name, as the settings' backup row adds it.
 */
public final class VietnameseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VietnameseClickListener(BaseDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        FaqFragment fragment = (FaqFragment) target;
        FragmentActivity activity = fragment.getFaqViewModel().navigator.activityReference.get();
        if (activity != null) {
            String tag = BackupFragment.class.getSimpleName();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.mainContainer, new BackupFragment(), tag).addToBackStack(tag).commit();
        }
    }
}
