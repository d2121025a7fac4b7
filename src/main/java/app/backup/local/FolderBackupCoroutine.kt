package app.backup.local

import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.sqlite.db.SimpleSQLiteQuery
import app.util.AppUtils.containsDot
import app.backup.local.LocalBackupFragment.Companion.copyFileToFolder
import app.backup.local.LocalBackupFragment.Companion.createBackupName
import app.util.AppUtils.toMediaUri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalBackupFragment.runFolderBackup(folderUri: Uri) {
    val folder = DocumentFile.fromTreeUri(requireContext(), folderUri)
    val dbName = "ut.db"
    try {
        withContext(Dispatchers.Main) {
            setLoadingVisible(true)
        }

        // Allow backup as a single file
        database.postDao().queryCount(SimpleSQLiteQuery("pragma wal_checkpoint(full)"))
        // Get the database file
        val dbFile = requireContext().getDatabasePath(dbName)
        val dbVersion = database.postDao().countPosts()
        withContext(Dispatchers.Main) {
            updateDialogMessage("Copying database")
        }

        // Copy database to the backup folder
        copyFileToFolder(createBackupName(dbVersion), "db", dbFile, folder!!)

        // Reuse the medias folder from earlier backups; a failed creation throws and ends in the
        // catch below.
        val mediasFolder = folder.findFile("medias")?: folder.createDirectory("medias")!!
        // Media names known to the database but missing from the backup folder
        val existingFileNames = mediasFolder.listFiles().filter { !containsDot(it) }.map { it.name?: "" }
        // Names in exactly one of the two lists, minus those on disk, leave database names with no
        // backup copy. Example: on disk [a, b], database [b, c, c] gives c.
        val missingMediaNames = (existingFileNames + database.postDao().getAllMedias().map { it.mediaName }.distinct())
            .groupBy { it }
            .filter { it.value.size == 1 }
            .flatMap { it.value }
            .filterNot { file -> existingFileNames.contains(file) }

        // Copy missing and finish the backup
        missingMediaNames.forEachIndexed { i, mediaName ->
            val copyMediaName = mediaName.split("_")[0]
            val mediaFile = Uri.parse(toMediaUri(mediaName, requireContext())).path!!
            val rawMediaFile = File(mediaFile)
            withContext(Dispatchers.Main) {
                // The index is zero-based, so the first of three files shows 0/3.
                updateDialogMessage("Copying $i/${missingMediaNames.size}")
            }
            copyFileToFolder(mediaName, copyMediaName, rawMediaFile, mediasFolder)
        }

        withContext(Dispatchers.Main) {
            setLoadingVisible(false)
            showSnackbar("Backup file created!")
        }
    }  catch (ex: Exception) {
        // Any failure, including a null folder, hides the loader, logs and shows a snackbar.
        ex.printStackTrace()
        withContext(Dispatchers.Main) {
            setLoadingVisible(false)
            showSnackbar("Cannot create backup file")
        }
        Log.d("Backup", "Cannot create backup file, error: $ex")
    }
}
