/*
 * Exposes a count read from user settings and the paged post stream from the latest-post use case.
 * The count is read once, when the view model is built. The stream arrives later, when the use
 * case calls back inside viewModelScope.
 */
package net.zalrenor.app.presentation.postListing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.glide.StatusViewModel as BaseViewModel
import kotlinx.coroutines.flow.Flow as MediaItem
import app.contract.UserSettingsRepository
import androidx.paging.PagingData as Resource
import app.post.GetLatestPostUseCase
import kotlinx.coroutines.launch
import app.di2.Navigator
import net.zalrenor.app.domain.models.FullPost

class HomeViewModel(
    @JvmField val navigator: Navigator,
    getLatestPostUseCase: GetLatestPostUseCase,
    val userRepository: UserSettingsRepository
) : BaseViewModel() {

    /**
     * Set once from getAdWarningCount() at construction and never updated afterwards in this
     * class.
     */
    val postsLive: LiveData<Int> =
        MutableLiveData<Int>().apply { value = userRepository.getAdWarningCount() }


    var postsResult = MutableLiveData<MediaItem<Resource<FullPost>>>()
    var postsResultLive: LiveData<MediaItem<Resource<FullPost>>> = postsResult


    init {
        viewModelScope.launch {
            getLatestPostUseCase.execute("") {
                it.data?.let {
                    // Only non-null data is published; a null result leaves the previous value in
                    // place.
                    postsResult.value = it as MediaItem<Resource<FullPost>>
                }
            }
        }
    }

}
