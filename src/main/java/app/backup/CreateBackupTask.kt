/*
 * Backs up the local ut.db database and its media files to Google Drive's appDataFolder. It
 * checkpoints the WAL, uploads ut.db under a timestamped name that ends with the post count, and
 * appends the returned Drive file to mainViewModel.postsData on the main thread. It then uploads
 * only the media names not yet in the Drive "medias" folder, reporting progress in the fragment's
 * dialog. Last, it records the backup time and hides the loading view.
 */
package app.backup

import android.net.Uri
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import app.util.AppUtils.toMediaUri
import com.google.api.services.drive.model.File as DriveFile
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateBackupTask(private val fragment: DriveBackupFragment) {
    suspend fun run() {
        // A full checkpoint moves the WAL's pages into ut.db; without it the uploaded file could
        // lack writes still held only in ut.db-wal.
        fragment
            .database
            .postDao()
            .queryCount(SimpleSQLiteQuery("pragma wal_checkpoint(full)"))

        val t = fragment
            .database
            .postDao().countPosts()
        val file = fragment.requireContext().getDatabasePath("ut.db")

        val c = Calendar.getInstance()

        // Calendar.MONTH is zero-based, so March is written as 02 and the year is not padded;
        // 14:07:09 with 42 posts ends the name in _14_07_09_42.
        val filename = "backup_" + c.get(Calendar.YEAR).toString() + "_" +
            "%02d".format(c.get(Calendar.MONTH)) + "_" +
            "%02d".format(c.get(Calendar.DAY_OF_MONTH)) + "_" +
            "%02d".format(c.get(Calendar.HOUR_OF_DAY)) + "_" +
            "%02d".format(c.get(Calendar.MINUTE)) + "_" +
            "%02d".format(c.get(Calendar.SECOND)) + "_" + t

        val db = fragment
            .driveServiceHelper
            .uploadFile(
                filename,
                null,
                "appDataFolder",
                file
            )

        withContext(Dispatchers.Main) {
            // If postsData holds no value yet, the uploaded file is added to no list; the cast
            // assumes the stored list is mutable.
            if (fragment.mainViewModel.postsData.value != null) {
                val list = fragment
                    .mainViewModel
                    .postsData
                    .value as MutableList<DriveFile>
                list.add(db)
                fragment.mainViewModel.postsData.value = list
            }
        }

        Log.e("xxx", "update db file success -> $db")

        // The same folder id is used both to list existing media and as the parent of every new
        // upload.
        val folder = fragment
            .driveServiceHelper
            .getFolderId(
                "appDataFolder",
                "medias"
            )

        // This holds every media name in the database, repeats included; distinct below drops the
        // repeats.
        val fileToUpload = fragment
            .database
            .postDao()
            .getAllMedias()
            .map { it.mediaName }
        val fileList = fragment
            .driveServiceHelper
            .listFiles(folder)
            .map { it.name }
        // Names that occur only once among Drive's and the distinct database names, minus those
        // already in the Drive folder
        val filesToUpload = fileList.plus(fileToUpload.distinct())
            .groupBy { it }
            .filter { it.value.size == 1 }
            .values
            .flatten()
            .filter {
                // For example, Drive [a, b] and database [b, c, c, d] give [c, d]. c is
                // uploaded once.
                it !in fileList
            }

        // index starts at 0, so three files show 1/3, 2/3 and 3/3.
        filesToUpload.forEachIndexed { index, fileid ->
            val uri = Uri.parse(toMediaUri(fileid, fragment.requireContext()))
            // If the media URI has no path, this throws, and the remaining uploads and the
            // backup-time update are skipped.
            val media = File(uri.path!!)
            val mediaFile = fragment
                .driveServiceHelper
                .uploadFile(
                    fileid,
                    null,
                    folder,
                    media
                )
            withContext(Dispatchers.Main) {
                fragment.updateDialogMessage("Uploaded ${index + 1}/${filesToUpload.size}")
            }
            Log.e("xxx", "uploaded $fileid, -> $mediaFile")
        }

        // This is reached only after every upload has returned, so a failure anywhere above leaves
        // the last backup time unchanged.
        fragment.userRepository!!.setLastBackupTime(System.currentTimeMillis())

        fragment.setLoadingVisible(false)
    }
}
