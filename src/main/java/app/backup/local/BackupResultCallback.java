/*
 * Handles an activity result for one of two hosts, chosen by index. With index 0 the result is a
 * folder picked on the local backup screen, and with any other index it is an image picked in the
 * theme builder. For a folder, the fragment's pendingAction decides between starting a folder
 * backup on the IO dispatcher and listing the backup files found in the folder into the adapter.
 * For an image, the image is shown, loaded as a bitmap into a target, and copied to a file whose
 * path is stored on the fragment.
 */
package app.backup.local;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.ColorUtils;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.LifecycleOwnerKt;
import app.binding.ThemeBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.glide.AppRequestManager;
import app.glide.BaseDialogFragment;
import app.glide.GlideRequestBuilder;
import app.themebuilder.ui.BitmapResourceTarget;
import app.themebuilder.ui.ThemeBuilderFragment;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import net.zalrenor.app.domain.models.ThemeConfig;
import net.zalrenor.undertrees.R;

public final class BackupResultCallback implements ActivityResultCallback<ActivityResult> {

    /**
     * 0 selects the backup-folder branch and any other value the theme-image branch. The stored
     * fragment must match that choice, or the cast in onActivityResult throws ClassCastException.
     */
    public final int index;
    public final Object fragment;

    public BackupResultCallback(BaseDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.index) {
            case 0: {
                LocalBackupFragment backupFragment = (LocalBackupFragment) this.fragment;
                // The loader is hidden before the result is checked, so it also disappears when
                // the picker is cancelled.
                backupFragment.setLoadingVisible(false);
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                Uri selectedFolder;
                if (intent != null) {
                    selectedFolder = intent.getData();
                } else {
                    selectedFolder = null;
                }
                // -1 is Activity.RESULT_OK. A cancelled picker, or a result without a URI, changes
                // nothing else.
                if (resultCode == -1 && selectedFolder != null) {
                    Log.e("Backup", "Action = " + backupFragment.pendingAction + ", selected folder " + selectedFolder);
                    // pendingAction 0 starts a backup into the chosen folder. Any other value
                    // lists the backup files already in that folder.
                    if (backupFragment.pendingAction == 0) {
                        // The backup runs in the fragment's lifecycle scope on the IO dispatcher.
                        // It is therefore cancelled with that lifecycle and stays off the main
                        // thread.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(backupFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (scope, continuation) -> FolderBackupCoroutineKt.runFolderBackup(backupFragment, selectedFolder, continuation));
                    } else {
                        // Stored on the fragment, replacing any folder chosen earlier.
                        backupFragment.backupFolder = DocumentFile.fromTreeUri(backupFragment.requireContext(), selectedFolder);

                        DocumentFile[] backupFiles = backupFragment.backupFolder.listFiles();
                        ArrayList<DocumentFile> matchingFiles = new ArrayList<>();
                        for (DocumentFile file : backupFiles) {
                            // Keeps only entries whose name starts with backup_ (case-sensitive)
                            // and for which AppUtils.containsDot is false. A null name becomes the
                            // string "null" here, so it never matches.
                            if (!AppUtils.containsDot(file) && StringsKt.startsWith(String.valueOf(file.getName()), "backup_", false)) {
                                matchingFiles.add(file);
                            }
                        }
                        // collectionSizeOrDefault gives the size of the matching list, so the
                        // capacity hint equals the match count.
                        ArrayList<String> backupNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingFiles, 10));
                        for (DocumentFile file : matchingFiles) {
                            String name = file.getName();
                            if (name == null) {
                                name = "";
                            }
                            backupNames.add(name);
                        }

                        // With no matches a dialog is shown and the current list is cleared.
                        if (backupNames.isEmpty()) {
                            Log.e("Backup", "No backup files");
                            backupFragment.adapter.backupNames.clear();
                            backupFragment.adapter.notifyDataSetChanged();
                            String appName = backupFragment.getString(R.string.app_name);
                            String msg = backupFragment.getString(R.string.no_backup_file);
                            ThemeConfig theme = backupFragment.currentTheme;
                            // Colours the dialog with the theme's main colour blended 20% toward
                            // black. For example, white 0xFFFFFFFF becomes 0xFFCCCCCC, since 255 ×
                            // 0.8 = 204.
                            int color = ColorUtils.blendARGB(theme.getMainColor(), Color.BLACK, 0.2F);
                            BaseDialogFragment.showMessageDialog(backupFragment, appName, msg, color, false, false,
                                    () -> Unit.INSTANCE, 16, null);
                        } else {
                            Log.e("Backup", "Show backup file list");
                            BackupListAdapter adapter = backupFragment.adapter;
                            // The names are sorted with NameComparator. The adapter's own list is
                            // then cleared and refilled, so the adapter keeps the same list
                            // object.
                            List<String> sortedNames = CollectionsKt.sortedWith(backupNames, new app.backup.NameComparator<>());
                            adapter.backupNames.clear();
                            adapter.backupNames.addAll(sortedNames);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            }
            default: {
                ThemeBuilderFragment themeFragment = (ThemeBuilderFragment) this.fragment;
                int resultCode = result.getResultCode();
                Intent intent = result.getData();
                // The theme fragment changes only for RESULT_OK with a non-null URI.
                if (resultCode == -1) {
                    Uri image;
                    if (intent != null) {
                        image = intent.getData();
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        ThemeBinding views = themeFragment.views;
                        // The URI is shown at once, while Glide decodes the bitmap asynchronously
                        // into BitmapResourceTarget.
                        views.coverImage.setImageURI(image);
                        RequestBuilder<Bitmap> request = Glide.with(themeFragment).asBitmap().load(image);
                        request.into(new BitmapResourceTarget(themeFragment));
                        // backgroundImage receives the path of the copied file, not the content
                        // URI.
                        String path = AppUtils.copyUriToFile(image, themeFragment.requireContext(), "theme").getPath();
                        themeFragment.backgroundImage = path;
                    }
                }
                return;
            }
        }
    }
}
