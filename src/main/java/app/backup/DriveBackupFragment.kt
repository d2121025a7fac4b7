/*
 * Drives a backup screen that signs the user in to Google Drive, lists backup files and restores
 * or deletes them. The account observer calls onSignedIn, which either shows the login layout or
 * builds a Drive client limited to the app-data scope and stores it in driveServiceHelper. The
 * posts observer fills backupFiles and the adapter's name list, and restore and delete look files
 * up in backupFiles by name after a confirmation dialog. copyMediaFiles uses the Drive client to
 * rebuild the local media folder, and isInsideDirectory keeps every written file inside it.
 */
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
import app.palette.ImageColorizer
import app.palette.TextColorizer
import app.util.AppUtils
import app.util.AppUtils.resolveTypeface
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File as DriveFile
import kotlinx.coroutines.CoroutineExceptionHandler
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
    companion object {
        const val unusedMarker = 0
    }

    val driveBackupViewModel: DriveBackupViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Set only in onSignedIn once the Drive scope is granted; copyMediaFiles reads it, so calling
     * that first throws an uninitialized-property error.
     */
    lateinit var driveServiceHelper: DriveServiceHelper
    lateinit var database: UTRoomDatabase
    private lateinit var adapter: BackupListAdapter
    @JvmField
    var userRepository: UserSettingsRepository? = null
    /**
     * Replaced wholesale by the posts observer and kept unsorted; the lookups go by name, so the
     * adapter's sorted order does not have to match it.
     */
    private  var backupFiles: List<DriveFile> = mutableListOf()
    private lateinit var views: DriveBackupFragmentBinding
    /**
     * Assigned by the theme observer; the dialogs below read it, so a dialog shown before the
     * first theme arrives throws.
     */
    private lateinit var currentTheme: ThemeConfig
    /** A delete that Drive fails ends the loading state with a message. */
    private val deleteFailureHandler = CoroutineExceptionHandler { _, _ ->
        lifecycleScope.launch {
            setLoadingVisible(false)
            showSnackbar(getString(R.string.error_happens))
        }
    }

    fun onSignedIn(account: GoogleSignInAccount?) {
        Log.e("xxx", "onSignedIn")
        if (account != null) {
            views.laLogin.visibility = View.GONE
            views.laLoggedIn.visibility = View.VISIBLE
            views.tvEmail.text = "${account.displayName}\n${account.email}"

                // A token without the app-data scope cannot reach the backups, so the user is
                // shown the login layout, signed out and asked to sign in again.
                if (!account.grantedScopes.contains(Scope(DriveScopes.DRIVE_APPDATA))
                ) {
                    val gso =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(
                                Scope(DriveScopes.DRIVE_APPDATA),
                            ).build()
                    val client =
                        GoogleSignIn.getClient(this.hostActivity, gso)
                    // Calling itself with null swaps to the login layout and attaches the login
                    // click handler before the sign-out.
                    onSignedIn(null)
                    client.signOut()
                    showMessageDialog(
                        getString(R.string.app_name),
                        getString(R.string.scope_not_granted),
                        ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f),
                        false,
                        true
                    ) {
                            (hostActivity as? Refreshable)?.refresh()
                    }
                } else {
                    val credential = GoogleAccountCredential.usingOAuth2(
                        this@DriveBackupFragment.requireContext(),
                        setOf("https://www.googleapis.com/auth/drive.appdata"),
                    )
                    credential.selectedAccount = account.account
                    // The Drive root is a setting: Google's, or the Drive stand-in on this machine,
                    // which takes no OAuth token.
                    val driveRoot = getString(R.string.drive_root_url)
                    val googleDriveService =
                        Drive.Builder(
                            NetHttpTransport(),
                            GsonFactory(),
                            if (driveRoot == Drive.DEFAULT_ROOT_URL) credential else null,
                        ).setRootUrl(driveRoot).setApplicationName("Drive API Migration")
                            .build()

                    driveServiceHelper = DriveServiceHelper(googleDriveService)

                    // Files are fetched only when none are loaded yet, so coming back to the
                    // screen with a list already present does no network call.
                    if (mainViewModel.postsData.value.isNullOrEmpty()) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            ReFetchFilesCoroutine(this@DriveBackupFragment, null).invokeSuspend(Unit)
                        }
                    }
                }
            } else {
                views.laLogin.visibility = View.VISIBLE
                views.laLoggedIn.visibility = View.GONE

                // The handler is attached each time the signed-out branch runs; a later call
                // replaces the earlier one.
                views.tvLogin.setOnClickListener(ClickHandler(this, 0))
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

    override fun onBackupRestore(name: String?) {
        // The name may match no file, and the possibly null result is passed to the restore task
        // unchanged; with duplicate names the first match wins.
        val driveFile = backupFiles.firstOrNull { it.name == name }
        showMessageDialog(getString(R.string.app_name), getString(R.string.restore_confirm), ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f), true, true) {
            lifecycleScope.launch(Dispatchers.IO) {
                RestoreBackupTask(this@DriveBackupFragment, driveFile).run()
            }
        }
    }

    override fun onBackupDelete(name: String?) {
        showMessageDialog(getString(R.string.app_name), getString(R.string.delete_confirm), ColorUtils.blendARGB(currentTheme.mainColor, Color.BLACK, 0.2f), true, true) {
            // The lookup runs when the user confirms, so it sees the list as it is at that moment.
            val file = backupFiles.firstOrNull { it.name == name }
            if (file != null) {
                setLoadingVisible(true)
                // Any exception thrown by the task reaches deleteFailureHandler, which hides the
                // spinner turned on just above.
                lifecycleScope.launch(Dispatchers.IO + deleteFailureHandler) {
                    DeleteBackupTask(this@DriveBackupFragment, file).run()
                }
            } else {
                showSnackbar("File not found!")
            }
        }

    }

    override fun setupListeners() {
        views.ivClose.setOnClickListener(ActionClickListener(this, 0))

        views.tvBackup.setOnClickListener(ViewClickListener(this, 0))

        // The adapter is created here, and the posts observer in setupViews writes into it, so
        // that observer needs this to have run first.
        adapter = BackupListAdapter(this@DriveBackupFragment)
        views.rvBackupItems.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@DriveBackupFragment.adapter
        }
    }

    override fun setupViews() {
        driveBackupViewModel.message.observe(viewLifecycleOwner) { message ->
            showSnackbar(message)
        }

        mainViewModel.themeConfig.observe(viewLifecycleOwner) { theme ->
            currentTheme = theme
            // blendARGB moves each channel 20% toward black and truncates: mainColor 0xFF3366CC
            // gives 51→40, 102→81, 204→163, so 0xFF2851A3.
            this@DriveBackupFragment.snackbarColor = ColorUtils.blendARGB(theme.mainColor, Color.BLACK, 0.2f)
            views.laRoot.setBackgroundColor(theme.mainColor)
            views.cvBackupItems.setCardBackgroundColor(ColorUtils.blendARGB(theme.postBackgroundColor, Color.BLACK, 0.2f))
            // ImageView is tested first; every other TextView under the root, buttons included,
            // gets its typeface from the theme, or null when fontFor returns null.
            AppUtils.getAllChildViews(views.laRoot).forEach {
                when (it) {
                    is ImageView -> {
                        ImageColorizer.colorize(theme, it)
                    }

                    is TextView -> {
                        it.typeface = TextColorizer.fontFor(theme, it)?.run {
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
            backupFiles = it
            // Only the names reach the adapter; clearing before adding keeps an emission from
            // stacking onto the previous list.
            val names = it.map { file -> file.name }.sortedWith(NameComparator<String>())
            adapter.backupNames.clear()
            adapter.backupNames.addAll(names)
            adapter.notifyDataSetChanged()
        }

        mainViewModel.account.observe(viewLifecycleOwner) {
            onSignedIn(it)
        }
    }

    // Replaces the local "medias" folder with the given Drive files.
    suspend fun copyMediaFiles(mediaFiles: List<DriveFile>) {
        // The folder is deleted before any download starts, so a download that fails midway leaves
        // only the files copied so far.
        val dirFile = File(File(requireContext().applicationInfo.dataDir), "medias")
        if (dirFile.exists() && dirFile.isDirectory) {
            dirFile.deleteRecursively()
        }
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }
        // Progress text goes through the main thread once per file, e.g. three files give "Copying
        // 1/3", "Copying 2/3", "Copying 3/3".
        mediaFiles.forEachIndexed { index, documentFile ->
            withContext(Dispatchers.Main) {
                updateDialogMessage("Copying ${index + 1}/${mediaFiles.size}")
            }
            val stream = driveServiceHelper.downloadFile(documentFile.id)
            val context = requireContext()
            val fileName = documentFile.name
            // Same path as dirFile; it is recreated here if it vanished during the loop.
            val mediaDir = File(context.applicationInfo.dataDir, "medias")
            if (!mediaDir.exists()) {
                mediaDir.mkdir()
            }
            val target = File(mediaDir, fileName)
            // A Drive name such as "../shared_prefs/x.xml" resolves outside the folder and is
            // logged and skipped, without stopping the other files.
            if (!isInsideDirectory(mediaDir, target)) {
                Log.e("Backup", "skipped media file outside media folder")
                return@forEachIndexed
            }
            if (target.exists()) {
                target.delete()
            }
            // The download is read fully into memory before being written.
            target.writeBytes(stream.toByteArray())
        }

        Log.e("Backup", "copied media files")
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // The trailing separator rejects a sibling such as "medias2/a", which shares the prefix,
        // and also the folder itself, so a name of "." is refused; canonicalFile resolves ".." and
        // symbolic links before the comparison.
        val basePath = directory.canonicalFile.path + File.separator
        return file.canonicalFile.path.startsWith(basePath)
    }

}
