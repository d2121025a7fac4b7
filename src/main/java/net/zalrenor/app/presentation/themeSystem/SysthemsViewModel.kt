/*
 * Loads the list of theme configurations once, when the view model is created, and publishes it
 * through themesLive for the UI to observe.
 */
package net.zalrenor.app.presentation.themeSystem

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.glide.StatusViewModel as BaseViewModel
import app.contract.UserSettingsRepository
import app.theme.SaveThemeUseCase
import app.theme.ThemeListUseCase
import app.di2.Navigator
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import net.zalrenor.app.domain.models.ThemeConfig

class SysthemsViewModel(
    val context: Context,
    @JvmField val navigator: Navigator,
    val themeSettings: ThemeListUseCase,
    val themeSource: SaveThemeUseCase,
    val userRepository: UserSettingsRepository,
    @JvmField val firebaseAnalytics: FirebaseAnalytics,
) : BaseViewModel() {

    val themesResult = MutableLiveData<List<ThemeConfig>>()
    @JvmField val themesLive: LiveData<List<ThemeConfig>> = themesResult

    init {
        viewModelScope.launch {


            // Runs with default ListParams and delivers the result in a callback. Only non-null
            // data replaces the value of themesResult, so a null result leaves observers without a
            // value.
            themeSettings.execute(ThemeListUseCase.ListParams()) {
                it.data?.let {
                    themesResult.value = it
                }
            }
        }
    }

}
