/*
 * Shows the live list of affirmations and runs the add, update and delete use cases on it inside
 * viewModelScope, so pending work is cancelled when the view model is cleared. Loading starts once
 * in init and connects the loaded live list to affirmations. Whenever a change use case calls
 * back, it posts a new empty Affirmation on the default EventBus, whether the change succeeded or
 * failed. Any error message goes out through mutableMessage, which comes from StatusViewModel.
 */
package net.zalrenor.app.presentation.affirmationManager

import org.greenrobot.eventbus.EventBus
import affirmation.usecase.AddAffirmationUseCase
import affirmation.usecase.DeleteAffirmationUseCase
import affirmation.usecase.LoadAffirmationUseCase
import affirmation.usecase.UpdateAffirmationUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.glide.StatusViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import app.di2.Navigator
import net.zalrenor.app.domain.models.Affirmation

class AffirmationManagerViewModel(
    val navigator: Navigator,
    val firebaseAnalytics: FirebaseAnalytics,
    val dataSource: LoadAffirmationUseCase,
    val gateway: AddAffirmationUseCase,
    val affirmationRepository: UpdateAffirmationUseCase,
    val cache: DeleteAffirmationUseCase
) : StatusViewModel() {


    /**
     * Follows the database's live list once loading returns it, so observers that came first see it too.
     */
    val affirmations = MediatorLiveData<List<Affirmation>>()

    init {
        viewModelScope.launch {
            dataSource.execute("") { useCaseResult: domain.usecase.Result<*> ->
                if (useCaseResult.data != null) {
                    // If the loader returns no data, no source is added and affirmations stays
                    // without a value; the cast expects the data to be LiveData of the list.
                    affirmations.addSource(useCaseResult.data as LiveData<List<Affirmation>>) { affirmations.value = it }
                }
            }
        }
    }

    fun updateAffirmation(affirmation: Affirmation) {
        // The event is logged before the update runs, so it is counted even when the update fails.
        firebaseAnalytics.logEvent("update_affirmation", null)
        viewModelScope.launch {
            affirmationRepository.execute(UpdateAffirmationUseCase.Params(affirmation)) { result ->
                mutableLoading.setValue(false)
                EventBus.getDefault().post(Affirmation())
                if (result.error != null) {
                    mutableMessage.postValue(result.error!!.message)
                }
            }
        }
    }

    fun addNewAffirmation(text: String) {
        viewModelScope.launch {
            gateway.execute(AddAffirmationUseCase.Params(text)) { result ->
                EventBus.getDefault().post(Affirmation())
                if (result.error != null) {
                    mutableMessage.postValue(result.error!!.message)
                }
            }
        }
    }

    fun deleteAffirmation(affirmation: Affirmation) {
        viewModelScope.launch {
            // Errors are reported the same way as for add and update, but no analytics event is
            // logged and the loading flag is not touched.
            cache.execute(DeleteAffirmationUseCase.Params(affirmation)) { result ->
                EventBus.getDefault().post(Affirmation())
                if (result.error != null) {
                    mutableMessage.postValue(result.error!!.message)
                }
            }
        }
    }


}
