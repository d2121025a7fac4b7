package app.drive

import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.io.ByteArrayOutputStream

/**
 * The Drive v3 calls of the Drive backup, on the hidden appDataFolder: list the backups, list a
 * folder, find or make a folder, upload, download. Blocking; callers run it off the main thread.
 */
class DriveServiceHelper(val driveService: Drive) {

    /** The database backups at the top of appDataFolder (files named backup_…, no folders). */
    fun fetchBackedUpFiles(): List<File> =
        listFiles("appDataFolder").filter { it.mimeType != FOLDER_MIME && it.name.startsWith("backup_") }

    /** Every file directly in the given folder, all pages. */
    fun listFiles(folderId: String): List<File> {
        val files = ArrayList<File>()
        var pageToken: String? = null
        do {
            val result = driveService.files().list()
                .setSpaces("appDataFolder")
                .setQ("'$folderId' in parents")
                .setFields("nextPageToken, files(id, name, mimeType, parents)")
                .setPageToken(pageToken)
                .execute()
            files.addAll(result.files.orEmpty())
            pageToken = result.nextPageToken
        } while (pageToken != null)
        return files
    }

    /** The id of the folder [name] in [parentId], made there when it does not exist yet. */
    fun getFolderId(parentId: String, name: String): String {
        listFiles(parentId).firstOrNull { it.mimeType == FOLDER_MIME && it.name == name }?.let { return it.id }
        val metadata = File().setName(name).setMimeType(FOLDER_MIME).setParents(listOf(parentId))
        return driveService.files().create(metadata).setFields("id, name, mimeType, parents").execute().id
    }

    /** Uploads [file] as [name] into [parentId]. */
    fun uploadFile(name: String, mimeType: String?, parentId: String, file: java.io.File): File {
        val metadata = File().setName(name).setMimeType(mimeType).setParents(listOf(parentId))
        val content = FileContent(mimeType ?: "application/octet-stream", file)
        return driveService.files().create(metadata, content).setFields("id, name, mimeType, parents").execute()
    }

    /** The content of the file [fileId]. */
    fun downloadFile(fileId: String): ByteArrayOutputStream {
        val out = ByteArrayOutputStream()
        driveService.files().get(fileId).executeMediaAndDownloadTo(out)
        return out
    }

    companion object {
        const val FOLDER_MIME = "application/vnd.google-apps.folder"
    }
}
