package app.splash

import kotlinx.coroutines.delay
import net.zalrenor.app.presentation.appSplash.SplashViewModel
import passcodeui.PasscodeFragment

/**
 * The splash flow, run once the header or the affirmation has been shown: the header stays a
 * moment when no affirmation was shown; if the lock is on but no passcode is stored yet, the first
 * passcode is asked and PasscodeCallback moves on once it is set; otherwise onDone moves on.
 */
class AffirmationClickListener(
    private val isFirstLaunch: Boolean,
    private val viewModel: SplashViewModel,
    private val onDone: () -> Unit
) {
    suspend fun invoke() {
        if (isFirstLaunch) {
            delay(1000)
        }
        val userRepository = viewModel.userRepository
        if (userRepository.isPasscodeEnabled && userRepository.passcode.isNullOrEmpty()) {
            val codeListener = PasscodeCallback(viewModel)
            viewModel.navigator.showSetPinScreen(null, object : PasscodeFragment.PasscodeCallback {
                override fun onPinSet(encodedPin: String) = codeListener.onCodeEntered(encodedPin)

                override fun onPinMismatch() = codeListener.onPasscodeMismatch()
            })
        } else {
            onDone()
        }
    }
}
