package app.backup.local

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.ColorUtils
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import javax.inject.Inject
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.data.local.room.UTRoomDatabase
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.appBackup.local.LocalBackupViewModel
import net.zalrenor.undertrees.R
import net.zalrenor.undertrees.databinding.LocalBackupFragmentBinding
import app.palette.ImageColorizer
import app.palette.TextColorizer
import app.util.AppUtils
import app.util.AppUtils.getAllChildViews

/**
 * Fragment for local backup and restore operations.
 *
 * Backups are kept in a folder picked through the Storage Access Framework.
 */
@AndroidEntryPoint
class LocalBackupFragment : HiltFragmentBase(), BackupListListener {

    private lateinit var views: LocalBackupFragmentBinding
    lateinit var adapter: BackupListAdapter
    val backupViewModel: LocalBackupViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    @JvmField
    var backupFolder: DocumentFile? = null
    @JvmField
    var pendingAction: Int = DEFAULT_ACTION

    @Inject
    lateinit var database: UTRoomDatabase

    /**
     * SAF folder picker. BackupResultCallback backs up into the picked folder, or lists its backups.
     */
    private val folderPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), BackupResultCallback(this, 0)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        views = LocalBackupFragmentBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun setupListeners() {
        views.ivClose.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Start a new backup
        views.tvBackup.setOnClickListener(GuideClickListener(this, 0))

        // Restore from a previous backup
        views.tvRestore.setOnClickListener(RestoreGuideClickListener(this, 0))

        // Initialise the backup list
        adapter = BackupListAdapter(this)
        views.rvBackupItems.layoutManager = LinearLayoutManager(requireContext())
        views.rvBackupItems.adapter = adapter
    }

    override fun setupViews() {
        // Show messages coming from the backup view model
        backupViewModel.message.observe(viewLifecycleOwner) { s ->
            showSnackbar(s)
        }

        // Observe theme configuration to apply visual styling
        mainViewModel.themeConfig.observe(viewLifecycleOwner) {
            currentTheme = it
            // The main color is blended 20% toward black, the same tint used for the confirm
            // dialogs.
            snackbarColor = ColorUtils.blendARGB(it.mainColor, Color.BLACK, 0.2f)
            views.laRoot.setBackgroundColor(it.mainColor)
            views.cvBackupItems.setCardBackgroundColor(ColorUtils.blendARGB(it.postBackgroundColor, Color.BLACK, 0.2f))
            getAllChildViews(views.laRoot).forEach { v ->
                when (v) {
                    is ImageView -> ImageColorizer.colorize(it, v)
                    is TextView -> {
                        val font = TextColorizer.fontFor(it, v)
                        // When no font is configured, a null typeface resets the text to the
                        // default.
                        v.typeface = if (font != null) AppUtils.resolveTypeface(font, requireContext()) else null
                    }
                }
            }
        }
    }

    // ---- BackupListListener -----------------------------------------

    override fun onBackupRestore(name: String) {
        // Restore from selected backup after user confirmation
        val onPositiveClicked: () -> Unit = {
            lifecycleScope.launch(Dispatchers.IO) {
                // Copying is blocking file work, so it runs on IO. The database and the media are
                // replaced and the app restarts; a name not in the folder changes nothing.
                restoreBackup(name)
            }
        }

        showMessageDialog(
            getString(R.string.app_name),
            getString(R.string.restore_confirm),
            ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f),
            true,
            true
        ) { onPositiveClicked() }
    }

    override fun onBackupDelete(name: String) {
        // Delete selected backup after user confirmation
        val onPositiveClicked: () -> Unit = {
            backupFolder?.findFile(name)?.run {
                // The list entry is removed only when the file was found in the picked folder.
                delete()
                adapter.backupNames.remove(name)
                // A full refresh is used because the removed position is not tracked.
                adapter.notifyDataSetChanged()
            }
        }

        showMessageDialog(
            getString(R.string.app_name),
            getString(R.string.delete_confirm),
            ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f),
            true,
            true
        ) { onPositiveClicked() }
    }

    /** The backup guide's OK: opens the folder picker to back up into. */
    class BackupFolderPickerAction(private val fragment: LocalBackupFragment) : () -> Unit {
        override fun invoke() = fragment.launchFolderPicker(DEFAULT_ACTION)
    }

    /** The restore guide's OK: opens the folder picker to list the backups of. */
    class RestoreFolderPickerAction(private val fragment: LocalBackupFragment) : () -> Unit {
        override fun invoke() = fragment.launchFolderPicker(RESTORE_ACTION)
    }

    companion object {
        private const val DEFAULT_ACTION = 0
        private const val RESTORE_ACTION = 1

        /**
         * Launches the SAF folder picker.
         *
         * @param action Pending action to remember for the picker callback.
         */
        private fun LocalBackupFragment.launchFolderPicker(action: Int) {
            // This is stored before launching so the picker result can be matched to backup or
            // restore.
            pendingAction = action
            val t = "Save backup to"
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                putExtra(Intent.EXTRA_TITLE, t)
            }
            folderPickerLauncher.launch(intent)
        }

        /**
         * Builds a timestamped folder name for a new backup.
         *
         * @param action Number appended to the name.
         * @return String like "backup_<year>_<month>_<day>_<hour>_<minute>_<second>_<action>".
         */
        internal fun LocalBackupFragment.createBackupName(action: Int): String {
            val c = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so March is written as "02". The other fields are
            // padded to two digits, so 9:05:03 on the 7th gives "_02_07_09_05_03".
            val fullTime = "${c.get(Calendar.YEAR)}_%02d_%02d_%02d_%02d_%02d".format(
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND)
            )
            return "backup_${fullTime}_${action}"
        }

        /**
         * Replaces the app's local "medias" directory with the media files
         * found in [mediaFolder].
         *
         * @param mediaFolder Folder holding the media files to copy.
         */
        internal suspend fun LocalBackupFragment.copyMediaFiles(mediaFolder: DocumentFile) {
            val listMedia = arrayListOf<DocumentFile>()
            // Only entries with a single plain name are kept. Anything holding a path separator or
            // NUL, or named "." or "..", is dropped before its name is used as a local file name.
            mediaFolder.listFiles().forEach { file ->
                if (!AppUtils.containsDot(file) && isPlainFileName(file.name)) {
                    listMedia.add(file)
                }
            }

            // Existing media are removed before copying, so a restore replaces the folder's
            // contents rather than merging. If the folder holds no usable files, the directory is
            // still left empty. A plain file named "medias" is neither deleted nor replaced,
            // because mkdir is skipped when the path exists.
            val mediasDir = File(File(requireContext().applicationInfo.dataDir), "medias")
            mediasDir.run {
                if (exists() && isDirectory) {
                    deleteRecursively()
                }
                if (!exists()) {
                    mkdir()
                }
            }

            listMedia.forEachIndexed { index, documentFile ->
                // Report progress on the main thread before each copy
                withContext(Dispatchers.Main) {
                    showSnackbar("${index + 1}/${listMedia.size}")
                }
                val uri = documentFile.uri
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    File(mediasDir, documentFile.name!!).outputStream().use { input.copyTo(it) }
                }
            }
            Log.e("Backup", "copied media files")
        }

        /**
         * Returns true if [name] is a single file name without any path parts.
         */
        private fun isPlainFileName(name: String?): Boolean =
            !name.isNullOrEmpty() && name != "." && name != ".." &&
                !name.contains('/') && !name.contains('\\') && !name.contains('\u0000')

        /**
         * Copies [file] from the app's data into [destFolder] as a new document
         * named [name] with the given [mimeType].
         */
        internal fun LocalBackupFragment.copyFileToFolder(
            name: String,
            mimeType: String,
            file: File,
            destFolder: DocumentFile
        ) {
            Log.e(
                "Backup",
                "copy $name (${file.path}) from data to destination folder: ${destFolder.name}"
            )
            // createFile returns null when the document cannot be created, and the !! then throws.
            val destFile = destFolder.createFile(mimeType, name)!!
            val size = 8192
            val buffer = ByteArray(size)

            val out: OutputStream? =
                requireContext().contentResolver.openOutputStream(destFile.uri)
            // If no output stream is returned, nothing is written, but the empty document created
            // above stays in the folder.
            out?.run {
                val `in`: InputStream = FileInputStream(file)
                var read: Int
                // read returns -1 at end of stream. Only the bytes actually read are written, so a
                // short last chunk is not padded.
                while ((`in`.read(buffer, 0, size)).also { read = it } > 0) {
                    write(buffer, 0, read)
                }
                flush()
                `in`.close()
                close()
            }
        }
    }
}
