/*
 * Restores a Drive backup over the local ut.db and then restarts the app process. It shows the
 * loading view, closes the database, downloads the backup, and replaces ut.db and its -wal and
 * -shm files with the downloaded bytes. It then copies the media from the Drive "medias" folder
 * through the fragment and restarts, so the app reopens the restored database.
 */
package app.backup

import android.util.Log
import com.jakewharton.processphoenix.ProcessPhoenix
import com.google.api.services.drive.model.File as DriveFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrenor.undertrees.R

class RestoreBackupTask(
    private val fragment: DriveBackupFragment,
    private val fileToRestore: DriveFile?
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            fragment.setLoadingVisible(true)
        }

        // The database is closed before its file is replaced, so no open connection keeps using
        // the old file.
        fragment
            .database
            .close()
        val currentDB = fragment
            .requireContext()
            .getDatabasePath("ut.db")

        currentDB.createNewFile()

        // The backup is downloaded before ut.db is deleted, so a failed download leaves it in place.
        val stream = fragment
            .driveServiceHelper
            .downloadFile(
                fileToRestore!!.id
            )

        currentDB.delete()
        // Its side files go too, or SQLite would lay the old pages over the restored file.
        File(currentDB.path + "-wal").delete()
        File(currentDB.path + "-shm").delete()

        Log.e("Backup", "deleted current db file")

        // The whole backup is held in memory as one byte array before it is written.
        currentDB.writeBytes(
            stream.toByteArray()
        )

        Log.e("Backup", "replace current db with backed up db")

        val backupFolder = fragment
            .driveServiceHelper
            .getFolderId(
                "appDataFolder", "medias"
            )

        val mediaDriveFiles = fragment
            .driveServiceHelper
            .listFiles(
                backupFolder
            )

        fragment.copyMediaFiles(mediaDriveFiles)

        withContext(Dispatchers.Main) {
            fragment.updateDialogMessage(fragment.getString(R.string.please_wait))
        }

        // The process restarts here, so every component reopens ut.db from the restored file.
        ProcessPhoenix.triggerRebirth(fragment.requireContext())

        fragment.setLoadingVisible(false)
    }
}
