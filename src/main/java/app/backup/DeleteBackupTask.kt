package app.backup

import da.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteBackupTask(
    private val fragment: DriveBackupFragment,
    private val file: a_2
) {
    /**
     * The remote delete runs first, so if it throws, the list and the loading state stay
     * unchanged.
     */
    suspend fun run() {
        (fragment.driveServiceHelper.driveService as ca.a_2).b_2().b_3(file.h()).e()

        withContext(Dispatchers.Main) {
            if (fragment.mainViewModel.postsData.value != null) {
                val list = fragment.mainViewModel.postsData.value as MutableList
                list.remove(file)
                fragment.mainViewModel.postsData.l(list)
            }

            fragment.setLoadingVisible(false)
        }
    }
}
