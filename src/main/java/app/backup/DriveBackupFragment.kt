package app.backup

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.local.BackupListAdapter
import app.backup.local.BackupListListener
import app.contract.UserSettingsRepository
import app.di2.Refreshable
import app.drive.DriveServiceHelper
import app.drive.model.DriveFile
import app.theme.colorize
import app.theme.typefaceName
import app.ui.colorizeCard
import app.util.AppUtils.resolveTypeface
import app.util.traverseViewHierarchy
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import net.zalrenor.undertrees.R
import net.zalrenor.undertrees.databinding.DriveBackupFragmentBinding
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.data.local.room.UTRoomDatabase
import net.zalrenor.app.domain.models.ThemeConfig
import net.zalrenor.app.presentation.appBackup.drive.DriveBackupViewModel

class DriveBackupFragment : HiltFragment(), BackupListListener {

    private val driveBackupViewModel: DriveBackupViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    lateinit var driveServiceHelper: DriveServiceHelper
    lateinit var database: UTRoomDatabase
    private lateinit var adapter: BackupListAdapter
    var navigator: UserSettingsRepository? = null
    /**
     * Stays empty until the posts observer first delivers a list.
     */
    private  var backupFiles: List<DriveFile> = mutableListOf()
    private lateinit var views: DriveBackupFragmentBinding
    private lateinit var currentTheme: ThemeConfig

    fun onSignedIn(account: GoogleSignInAccount?) {
        Log.e("xxx", "onSignedIn")
        if (account != null) {
            views.laLogin.visibility = View.GONE
            views.laLoggedIn.visibility = View.VISIBLE
            views.tvEmail.text = "${account.displayName}\n${account.email}"

                // Without the DRIVE_APPDATA scope, the UI falls back to the login state and a
                // dialog is shown. Closing the dialog refreshes the host if it is Refreshable.
                if (!account.grantedScopes.contains(Scope(DriveScopes.DRIVE_APPDATA))
                ) {
                    val gso =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(
                                Scope(DriveScopes.DRIVE_APPDATA),
                            ).build()
                    val client =
                        GoogleSignIn.getClient(this.hostActivity, gso)
                    // With null, only the logged-out branch runs, so this recursion ends at once.
                    onSignedIn(null)
                    client.d()
                    showConfirmDialog(
                        getString(R.string.app_name),
                        getString(R.string.scope_not_granted),
                        ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f),
                        false,
                        closeAction = {
                            (hostActivity as? Refreshable)?.refresh()
                        }
                    )
                } else {
                    val credential = GoogleAccountCredential.usingOAuth2(
                        this@DriveBackupFragment.requireContext(),
                        setOf("https://www.googleapis.com/auth/drive.appdata"),
                    )
                    // Binds the OAuth credential to the signed-in account, so Drive calls run as
                    // that user.
                    credential.selectedAccount = account.account
                    val googleDriveService =
                        Drive.Builder(
                            NetHttpTransport(),
                            GsonFactory(),
                            credential,
                        ).setApplicationName("Drive API Migration")
                            .build()

                    driveServiceHelper = DriveServiceHelper(googleDriveService)

                    // Files are fetched only when no post list has been loaded yet.
                    if (mainViewModel.postsData.value.isNullOrEmpty()) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            ReFetchFilesCoroutine()
                        }
                    }
                }
            } else {
                views.laLogin.visibility = View.VISIBLE
                views.laLoggedIn.visibility = View.GONE

                views.tvLogin.setOnClickListener {
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        views = DriveBackupFragmentBinding.inflate(inflater, container, false)

        return views.root
    }

    override fun onBackupDelete(name: String?) {
        val driveFile = backupFiles.firstOrNull { it.name == name }
        showConfirmDialog(getString(R.string.app_name), getString(R.string.restore_confirm), ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f), true, closeAction = {
            lifecycleScope.launch(Dispatchers.IO) {
                RestoreBackupTask(driveFile)
            }
        })
    }

    override fun onBackupRestore(name: String?) {
        showConfirmDialog(getString(R.string.app_name), getString(R.string.delete_confirm), ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f), true, closeAction = {
            val file = backupFiles.firstOrNull { it.name == name }
            if (file != null) {
                // The loading state is shown before the delete starts on the IO dispatcher.
                setLoadingVisible(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    DeleteBackupTask(file)
                }
            } else {
                showSnackbar("File not found!")
            }
        })

    }

    override fun setupListeners() {
        views.ivClose.setOnClickListener {
            finishView()
        }

        views.tvBackup.setOnClickListener {
        }

        adapter = BackupListAdapter(this@DriveBackupFragment)
        views.rvBackupItems.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@DriveBackupFragment.adapter
        }
    }

    override fun setupViews() {
        driveBackupViewModel.messages.observe(viewLifecycleOwner) { message ->
            showSnackbar(message)
        }

        mainViewModel.themeConfig.observe(viewLifecycleOwner) { theme ->
            currentTheme = theme
            // Snackbars use the same colour as the dialogs: the main colour blended 20% toward
            // black.
            this@DriveBackupFragment.snackbarColor = ColorUtils.blendARGB(theme.mainColor, Color.BLACK, 0.2f)
            views.laRoot.setBackgroundColor(theme.mainColor)
            colorizeCard(theme, Color.BLACK, 0.2f, views.cvBackupItems)
            traverseViewHierarchy(views.laRoot).forEach {
                when (it) {
                    is ImageView -> {
                        colorize(theme, it)
                    }

                    is TextView -> {
                        // When typefaceName gives null, the TextView's typeface is set to null.
                        it.typeface = typefaceName(theme, it)?.run {
                            resolveTypeface(
                                this,
                                requireContext(),
                                "",
                            )
                        }
                    }
                }
            }
        }

        mainViewModel.posts.observe(viewLifecycleOwner) {
            // The unsorted list is kept for name lookups. If names repeat, firstOrNull finds the
            // first entry with that name.
            backupFiles = it
            // Only the adapter's copy is sorted, and it is cleared before refilling so no stale
            // names remain.
            val names = it.map { file -> file.name }.sortedWith(NameComparator())
            adapter.backupNames.clear()
            adapter.backupNames.addAll(names)
            adapter.notifyDataSetChanged()
        }

        mainViewModel.account.observe(viewLifecycleOwner) {
            onSignedIn(it)
        }
    }

    // Replaces the local "medias" folder with the given Drive files.
    private suspend fun copyMediaFiles(mediaFiles: List<DriveFile>) {
        // Deleting and recreating the folder means only the downloaded files remain afterwards.
        val dirFile = File(File(requireContext().applicationInfo.dataDir), "medias")
        if (dirFile.exists() && dirFile.isDirectory) {
            dirFile.deleteRecursively()
        }
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }
        mediaFiles.forEachIndexed { index, documentFile ->
            withContext(Dispatchers.Main) {
                // Progress is reported on the main thread with the zero-based index, before that
                // file's download starts.
                publish(index)
            }
            val stream = driveServiceHelper.downloadFile(documentFile.id)
            val context = requireContext()
            val fileName = documentFile.name
            // Recreated here if the folder is missing when this iteration starts.
            val mediaDir = File(context.applicationInfo.dataDir, "medias")
            if (!mediaDir.exists()) {
                mediaDir.mkdir()
            }
            val target = File(mediaDir, fileName)
            // Names come from Drive. An entry whose name resolves outside the media folder is
            // skipped, and the loop moves on to the next file.
            if (!isInsideDirectory(mediaDir, target)) {
                Log.e("Backup", "skipped media file outside media folder")
                return@forEachIndexed
            }
            if (target.exists()) {
                target.delete()
            }
            // The whole file is held in memory before it is written.
            target.writeBytes(stream.toByteArray())
        }

        Log.e("Backup", "copied media files")
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // The trailing separator stops a sibling folder that shares the prefix from passing the
        // check; e.g. "/data/app/medias2/x" does not start with "/data/app/medias/". Canonical
        // paths resolve "..", so "medias/../x" counts as outside.
        val basePath = directory.canonicalFile.path + File.separator
        return file.canonicalFile.path.startsWith(basePath)
    }

}
