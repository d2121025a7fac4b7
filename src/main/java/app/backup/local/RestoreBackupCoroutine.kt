/*
 * Replaces the app's SQLite database with a backup file chosen from the backup folder, copies
 * backed-up media, then restarts the process. The database is closed before its files are deleted
 * and refilled.
 */
package app.backup.local

import android.util.Log
import app.backup.local.LocalBackupFragment.Companion.copyMediaFiles
import com.jakewharton.processphoenix.ProcessPhoenix
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zalrenor.undertrees.R

internal suspend fun LocalBackupFragment.restoreBackup(folderPath: String) {
    // Returns before any change if no file of that name exists.
    val backupFile = backupFolder!!.findFile(folderPath) ?: return
    withContext(Dispatchers.Main) {
        setLoadingVisible(true)
    }
    database.close()
    val databasePath = requireContext().getDatabasePath("ut.db")
    databasePath.delete()
    // Its side files go too, or SQLite would lay the old pages over the restored file.
    File(databasePath.path + "-wal").delete()
    File(databasePath.path + "-shm").delete()
    Log.e("Backup", "deleted current db file")

    databasePath.createNewFile()
    // If the stream cannot be opened, the empty new file stays as the database.
    requireContext().contentResolver.openInputStream(backupFile.uri)?.use {
        FileOutputStream(databasePath).use { output -> it.copyTo(output) }
        Log.e("Backup", "replace current db with backed up db")
    }

    val mediaFolder = backupFolder!!.findFile("medias")
    if (mediaFolder != null) {
        copyMediaFiles(mediaFolder)
    }

    // Finish restoring and restart the app
    withContext(Dispatchers.Main) { updateDialogMessage(getString(R.string.please_wait)) }
    // The restart reopens the database from the restored file.
    ProcessPhoenix.triggerRebirth(requireContext())
    setLoadingVisible(false)
}
