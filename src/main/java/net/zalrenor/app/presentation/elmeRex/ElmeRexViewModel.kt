/*
 * Backs a security settings screen by copying passcode, biometric, secure-question and auto-lock
 * values from UserSettingsRepository into LiveData and by driving the passcode change through
 * Navigator. verifyCurrentPasscode decides whether the user must first unlock with the stored
 * passcode before showSetPinScreen asks for a new one. A new passcode is saved, announced with a
 * PasscodeChanged event on the default EventBus, and followed by a back navigation. The
 * secure-question screen is added straight through the activity's fragment manager.
 */
package net.zalrenor.app.presentation.elmeRex

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contract.UserSettingsRepository
import app.di2.Navigator
import app.glide.StatusViewModel
import app.passcode.SecureQuestionFragment
import app.util.AppUtils
import kotlinx.coroutines.launch
import net.zalrenor.app.domain.models.PasscodeChanged
import net.zalrenor.undertrees.R
import org.greenrobot.eventbus.EventBus
import passcodeui.PasscodeFragment

class ElmeRexViewModel(
    @JvmField val context: Context,
    @JvmField val navigator: Navigator,
    @JvmField val userRepository: UserSettingsRepository
) : StatusViewModel() {

    private val _passcodeEnabled = MutableLiveData<Boolean>()
    val passcodeEnabled: LiveData<Boolean> = _passcodeEnabled

    private val _biometricEnabled = MutableLiveData<Boolean>()
    val biometricEnabled: LiveData<Boolean> = _biometricEnabled

    /**
     * Holds the stored passcode, or null when none is stored; verifyCurrentPasscode reads it to
     * choose its path.
     */
    private val _currentPasscode = MutableLiveData<String?>()
    val currentPasscode: MutableLiveData<String?>
        get() = _currentPasscode

    private val _secureQuestion = MutableLiveData<String?>()
    val secureQuestion: LiveData<String?> = _secureQuestion

    private val _autoLockSeconds = MutableLiveData<Int>()
    val autoLockSeconds: LiveData<Int> = _autoLockSeconds

    init {
        loadSettings()
    }

    fun showSetPinScreen() {
        // The launch runs until the 200 ms delay and then suspends, so the set-PIN screen below is
        // requested before the fragment tagged "unlock" is removed.
        viewModelScope.launch {
            kotlinx.coroutines.delay(200)
            navigator.removeFragmentByTag("unlock")
        }
        val title = context.getString(R.string.set_new_passcode)
        navigator.showSetPinScreen(title, object : PasscodeFragment.PasscodeCallback {
            override fun onPinSet(data: String?) {
                // A null PIN is ignored: nothing is saved, no event is posted and the screen stays
                // open.
                if (data != null) {
                    userRepository.setPasscode(data)
                    // Posted only after setPasscode, so listeners that re-read settings see the
                    // new value.
                    EventBus.getDefault().post(PasscodeChanged())

                    mutableMessage.value = context.getString(R.string.passcode_changed)
                    navigator.navigateBack()
                }
            }

            override fun onPinMismatch() {
                mutableMessage.value = "Passcode not match, try again!"
            }
        })
    }

    fun verifyCurrentPasscode() {
        // Null and empty passcodes both go straight to setting a new one; only a non-empty one has
        // to be confirmed on the unlock screen first.
        if (_currentPasscode.value == null) {
            showSetPinScreen()
        } else {
            if (_currentPasscode.value!!.isNotEmpty()) {
                val isBiometricEnabled = userRepository.isBiometricEnabled()
                val title = context.getString(R.string.enter_current_passcode)
                val callback = object : PasscodeFragment.UnlockCallback {
                    // Failure and cancel do nothing here, so the stored passcode stays unchanged.
                    override fun onFailed() {}
                    override fun onUnlocked() {
                        showSetPinScreen()
                    }

                    override fun onCancelled() {}
                    override fun onBiometricUnlocked() {
                        showSetPinScreen()
                    }
                }

                // The stored passcode is passed so the unlock screen can check input against it,
                // and biometrics are offered per the repository setting.
                navigator.showUnlockScreen(
                    isBiometricEnabled,
                    title,
                    _currentPasscode.value!!,
                    callback
                )

            } else {
                showSetPinScreen()
            }
        }
    }

    /**
     * Read at construction and again when the fragment hears PasscodeChanged or SecureQuestionDone;
     * autoLockSeconds is also refreshed by cycleAutoLockTimeout.
     */
    fun loadSettings() {
        _passcodeEnabled.value = userRepository.isPasscodeEnabled()
        _biometricEnabled.value = userRepository.isBiometricEnabled()
        _currentPasscode.value = userRepository.getPasscode()
        _secureQuestion.value = userRepository.getSecureQuestion()
        _autoLockSeconds.value = userRepository.getLockTimeout()
    }

    fun showSecureQuestion() {
        Log.e("Navigator", "showSecureQuestionScreen")
        (navigator.activityReference.get()
            ?.supportFragmentManager)?.apply {
            // Reached only while the activity is still referenced; if get() returns null, nothing
            // is shown.
            val secureFragment = SecureQuestionFragment()
            val tag = SecureQuestionFragment::class.java.simpleName

            // The fragment is added over R.id.mainContainer rather than replacing it, and the
            // back-stack entry lets Back pop it.
            this
                .beginTransaction()
                .addToBackStack(tag)
                .add(
                    R.id.mainContainer,
                    secureFragment,
                    SecureQuestionFragment::class.java.simpleName
                )
                .commit()
        }
    }

    fun cycleAutoLockTimeout() {
        val options = listOf(5, 10, 15, 20, 30)
        // indexOf gives -1 when the stored timeout is not in options, so the next step picks the
        // first option, 5.
        val idx = options.indexOf(userRepository.getLockTimeout())
        // Modulo wraps the last option: 30 sits at index 4, and (4 + 1) % 5 = 0 gives 5, while 10
        // at index 1 gives 15.
        val newValue = options[(idx + 1) % options.size]
        userRepository.setLockTimeout(newValue)
        // Re-read from getLockTimeout rather than taken from newValue, so it mirrors whatever the
        // repository returns.
        _autoLockSeconds.value = userRepository.getLockTimeout()
    }


}
