/*
 * Handles a click in one of three ways, chosen by clickType: 0 navigates back from the local
 * backup screen, 1 hands the click to another dispatcher for an ElmeRexFragment, and any other
 * value hides the keyboard and then navigates back from search. The target must be of the fragment
 * class that clickType expects, or the cast throws ClassCastException.
 */
package app.backup.local

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.glide.BaseDialogFragment
import app.elmerex.ElmeRexFragment
import app.search.SearchFragment

class ClickDispatcher(
    private val target: BaseDialogFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> (target as LocalBackupFragment).backupViewModel.navigator.navigateBack()
            1 -> app.ui.handlers.ClickDispatcher(target as ElmeRexFragment, 1).onClick(v)
            else -> (target as SearchFragment).run {
                val activity = requireActivity()
                val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is closed with the token of whichever view has focus, before the
                // search navigator leaves the screen.
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                searchViewModel.navigator.navigateBack()
            }
        }
    }
}
