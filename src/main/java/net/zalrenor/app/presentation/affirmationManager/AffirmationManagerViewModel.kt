package net.zalrenor.app.presentation.affirmationManager

import aj.b_2
import affirmation.usecase.AddAffirmationUseCase
import affirmation.usecase.DeleteAffirmationUseCase
import affirmation.usecase.LoadAffirmationUseCase
import affirmation.usecase.UpdateAffirmationUseCase
import androidx.lifecycle.LiveData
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
     * The property is replaced rather than updated once loading returns data, so observers must
     * read it after that.
     */
    var affirmations: LiveData<List<Affirmation>> = MutableLiveData()

    init {
        viewModelScope.launch {
            // A result with null data leaves the initial empty LiveData in place.
            dataSource.execute("") { useCaseResult ->
                if (useCaseResult.data != null) {
                    affirmations = useCaseResult.data!!
                }
            }
        }
    }

    fun updateAffirmation(affirmation: Affirmation) {
        // Logged before the update runs, so it is recorded even when the update fails.
        firebaseAnalytics.a("update_affirmation", null)
        viewModelScope.launch {
            affirmationRepository.execute(UpdateAffirmationUseCase.Params(affirmation)) { result ->
                mutableLoading.l(false)
                b_2.b().f(Affirmation())
                if (result.error != null) {
                    mutableMessage.j(result.error!!.message)
                }
            }
        }
    }


}
