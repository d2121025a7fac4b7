/*
 * Runs one of four screen actions for a click, chosen by kind: refreshing the host activity, going
 * back from settings, opening a new post from home, or hiding the keyboard and going back from the
 * tag manager. The owner is cast to the fragment type that matches kind, so an owner that doesn't
 * match its kind throws ClassCastException only when clicked.
 */
package app.backup

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.di2.Refreshable
import app.glide.BaseDialogFragment
import app.home.HomeFragment
import app.settings.language.SettingsFragment
import app.tagmanager.async.TagManagerFragment
import net.zalrenor.app.presentation.tagManager.TagManagerViewModel

class ClickHandler(
    val owner: BaseDialogFragment,
    val kind: Int
) : View.OnClickListener {

    // kind selects which screen owns this listener and which action runs
    override fun onClick(view: View?) {
        when (kind) {
            // The refresh happens only if the host activity implements Refreshable; otherwise the
            // click does nothing.
            0 -> {
                val f = owner as DriveBackupFragment

                if (f.requireActivity() is Refreshable) {
                    (f.requireActivity() as Refreshable).refresh()
                }
            }
            1 -> {
                val f = owner as SettingsFragment

                f.getSettingsViewModel().navigator.navigateBack()
            }
            2 -> {
                val f = owner as HomeFragment

                f.homeViewModel.navigator.openNewPost(null)
            }
            else -> {
                val f = owner as TagManagerFragment

                val activity: Activity = f.requireActivity()
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                val view = activity.currentFocus
                // When nothing has focus, view is null and a null token is passed.
                imm.hideSoftInputFromWindow(view?.windowToken, 0)

                // The keyboard is hidden first, while the focused view still belongs to this
                // screen's window.
                f.tagManagerViewModel.navigator.navigateBack()
            }
        }
    }
}
