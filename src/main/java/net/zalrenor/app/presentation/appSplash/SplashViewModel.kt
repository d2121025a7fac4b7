/*
 * Picks one affirmation at random when the view model is created and publishes its text through
 * affirmation for the splash screen to observe. The use case runs once from init inside
 * viewModelScope, and its callback decides what gets posted.
 */
package net.zalrenor.app.presentation.appSplash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contract.UserSettingsRepository
import app.di2.Navigator
import app.glide.StatusViewModel
import affirmation.usecase.GetAllShowingAffirmationsUseCase
import kotlinx.coroutines.launch

/**
 * This view controls the App's splash screen.
 *
 */
class SplashViewModel(
    @JvmField val context: Context,
    @JvmField val navigator: Navigator,
    @JvmField val userRepository: UserSettingsRepository,
    private val affirmationRepository: GetAllShowingAffirmationsUseCase
) : StatusViewModel() {

    private val _affirmation = MutableLiveData<String>()
    val affirmation: LiveData<String> = _affirmation

    init {
        viewModelScope.launch {
            affirmationRepository.execute("") {
                val list = it.data
                // When the result carries no list, nothing is posted and affirmation keeps no
                // value.
                if (list != null) {
                    if (list.isNotEmpty()) {
                        // indices.random() picks a uniform index; with three items it yields 0, 1
                        // or 2.
                        _affirmation.value = list[list.indices.random()].text
                    } else {
                        // An empty list posts an empty string, unlike a null list, which posts
                        // nothing.
                        _affirmation.value = ""
                    }
                }

            }
        }
    }

}
