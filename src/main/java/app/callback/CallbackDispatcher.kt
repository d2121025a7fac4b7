/*
 * Handles two kinds of completion for the app: a result from an activity launched by the export
 * screen, and a Play services task finishing. On an OK result that carries a URI, it reads the
 * date range and selected tag ids from the fragment and starts the export in the background. On a
 * successful task, it works out the days since install and the active network type, then records
 * these and the premium flag as analytics user properties. Each method casts target first, so a
 * target of the wrong type throws ClassCastException before any other work is done.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.ui.PostExportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalrenor.app.MainActivity
import com.google.android.gms.tasks.OnCompleteListener as CompletionListener
import com.google.android.gms.tasks.Task as PendingTask
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

// Shared callback; each callback method expects [target] to be of its own type.
class CallbackDispatcher(@JvmField val target: Any) :
    CompletionListener<Any?>, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as PostExportFragment
        // The spinner is hidden before the result is checked, so a cancelled pick also clears it.
        fragment.setLoadingVisible(false)

        val resultCode = result.resultCode
        val uri: Uri? = result.data?.data
        // A cancelled picker yields a result code other than RESULT_OK, or no URI, and then
        // nothing is exported.
        if (resultCode == Activity.RESULT_OK && uri != null) {
            val viewModel = fragment.getPostExportViewModel()
            // The fragment's values are read before the launch, so the coroutine uses only locals
            // and the view model, never the fragment.
            val fromDate = fragment.fromDate
            val toDate = fragment.toDate
            val tagIds = fragment.selectedTags.map { it.tagId }
            // Launched in the view model's scope, so the export is tied to the view model rather
            // than the fragment; the file is written off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.export(fromDate, toDate, tagIds, uri)
            }
        }
    }

    /**
     * A failed task records nothing.
     */
    override fun onComplete(task: PendingTask<Any?>) {
        (target as MainActivity).let { activity ->
            if (task.isSuccessful()) {
                // The age is truncated to whole days, so an install 3 days and 5 hours old gives
                // 3. If the package lookup throws, 0 is used.
                val daysSinceInstall = try {
                    (System.currentTimeMillis() -
                        activity.packageManager.getPackageInfo(
                            activity.packageName, 0
                        ).firstInstallTime).milliseconds.toLong(DurationUnit.DAYS)
                } catch (_: Exception) {
                    0L
                }

                val analytics = activity.analytics()

                val cm =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Transports are tested in order, so a network with both cellular and wifi is
                // reported as cellular. No active network, or no capabilities for it, gives
                // "offline".
                val connection: String = cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            "cellular".also { Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR") }
                        }

                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            "wifi".also { Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI") }
                        }

                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                            "ethernet".also { Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET") }
                        }

                        else -> {
                            "offline"
                        }
                    }
                } ?: "offline"

                analytics.setUserProperty("user_connection", connection)
                // Stored as text, such as "3 days".
                activity.analytics().setUserProperty("user_loyalty", "$daysSinceInstall days")
                activity.analytics().setUserProperty("user_ad_free", activity.settings().isPremium().toString())

            }
        }
    }
}
