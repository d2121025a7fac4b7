/*
 * Click handler shared by two fragments, with the action code choosing which one it acts on.
 */
package app.addpost

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.glide.BaseDialogFragment
import app.tags.TagFragment

// action 0 saves the post; any other value closes the tag screen
class PostClickListener(val fragment: BaseDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Action 0 requires the fragment to be an AddPostFragment, or the cast throws.
            0 -> (fragment as AddPostFragment).save(
                false
            )
            else -> {
                (fragment as TagFragment).requireActivity().let{
                    val imm: InputMethodManager = it.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // Hides the keyboard for the focused window before navigating back; with no
                    // focused view, a null token is passed.
                    imm.hideSoftInputFromWindow(it.currentFocus?.windowToken, 0)
                }
                fragment.tagViewModel.navigator.navigateBack()
            }
        }
    }
}
