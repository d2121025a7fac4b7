package app.ui.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.affirmation.ui.AffirmationManagerFragment
import app.ui.PostExportFragment
import net.zalrenor.app.MainActivity

/**
 * Click listener shared by several screens; [index] selects the action run on [target].
 */
class ViewClickListener(
    private val target: Any,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(emptyView: View) {
        // Each index needs a matching target type, or the cast throws ClassCastException. Any
        // index other than 0, 1 or 2 runs the export action.
        when(this.index) {
            0 -> {
                // Nothing creates this kind: its target type (an R8-merged class) is not in the code.
            }
            1 -> {
                val mainActivity = target as MainActivity
                // exitDialog may be null, in which case the click does nothing.
                mainActivity.exitDialog?.dismiss()
            }
            2 -> {
                val affirmationManagerFragment = this.target as AffirmationManagerFragment
                // Dismiss keyboard first
                val activity = affirmationManagerFragment.requireActivity()
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                // Nothing creates this kind (the affirmation screen's add button has its own listener).
            }
            else -> {
                val postExportFragment = this.target as PostExportFragment
                postExportFragment.getPostExportViewModel().navigator.navigateBack()
            }
        }
    }
}
