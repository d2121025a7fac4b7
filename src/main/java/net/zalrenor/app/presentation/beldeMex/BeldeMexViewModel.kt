/*
 * Asks the media listing use case once, at construction, for a paged flow and hands that Flow
 * itself to the screen through mediaList. The LiveData holds the flow rather than pages, so it is
 * set once and paging happens wherever the flow is collected.
 */
package net.zalrenor.app.presentation.beldeMex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.Navigator
import app.glide.StatusViewModel
import media.usecase.GetMediaListingUseCase
import androidx.paging.PagingData
import net.zalrenor.app.domain.models.PostMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * This view controls the App's media listing screen.
 *
 */
class BeldeMexViewModel(
    val navigator: Navigator,
    private val mediaRepository: GetMediaListingUseCase
) : StatusViewModel() {

    private var _mediaList = MutableLiveData<Flow<PagingData<PostMedia>>>()
    var mediaList: LiveData<Flow<PagingData<PostMedia>>> = _mediaList

    init {
        viewModelScope.launch {
            mediaRepository.execute("") {
                val list = it.data
                // A null result leaves mediaList without a value; no empty flow is put in its
                // place.
                if (list != null) {
                    _mediaList.value = list
                }
            }
        }
    }

}
