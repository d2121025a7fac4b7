/*
 * Deletes one backup from Drive by its id, then on the main thread removes that same file object
 * from the postsData list and hides the loading view.
 */
package app.backup

import com.google.api.services.drive.model.File as DriveFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteBackupTask(
    private val fragment: DriveBackupFragment,
    private val file: DriveFile
) {
    suspend fun run() {
        // If this call throws, the list is left as it was and the loading view stays shown.
        fragment.driveServiceHelper.driveService.files().delete(file.id).execute()

        withContext(Dispatchers.Main) {
            if (fragment.mainViewModel.postsData.value != null) {
                val list = fragment.mainViewModel.postsData.value as MutableList<DriveFile>
                list.remove(file)
                fragment.mainViewModel.postsData.value = list
            }

            fragment.setLoadingVisible(false)
        }
    }
}
