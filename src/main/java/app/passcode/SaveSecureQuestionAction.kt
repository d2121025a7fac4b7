/*
 * Click action for the secure-question screen: it hides the soft keyboard, then either stores the
 * question and answer through the view model's user repository, announces completion and navigates
 * back, or shows a fill-in message.
 */
package app.passcode

import android.content.Context
import android.view.inputmethod.InputMethodManager
import net.zalrenor.app.domain.models.SecureQuestionDone
import org.greenrobot.eventbus.EventBus

internal class SaveSecureQuestionAction(private val f: SecureQuestionFragment, private val question: String, private val answer: String) : Function0<Unit> {
    override fun invoke() {
        f.activity?.let { activity ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token comes from whatever view currently has focus in the activity, and
            // may be null.
            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }

        val viewModel = f.getSecureQuestionViewModel()

        // Both strings must be non-empty; whitespace-only input still passes this check.
        if (question.isNotEmpty() && answer.isNotEmpty()) {
            viewModel.userRepository.setSecureQuestion(question)
            viewModel.userRepository.setSecureAnswer(answer)
            EventBus.getDefault().post(SecureQuestionDone())
            viewModel.navigator.navigateBack()
        } else {
            // Nothing is stored here, so the user stays on the screen with the message set.
            viewModel.mutableMessage.value = viewModel.context.getString(net.zalrenor.undertrees.R.string.fill_secure)
        }
    }
}
