/*
 * Keeps one process-wide app set id client and its pending id request, both guarded by a single
 * lock. refresh creates the client on first use and starts a new request only when one is needed,
 * so repeated calls share a single task.
 */
package ads.core;

import android.content.Context;

import appset.AppSetIdClient;
import appsetclient.AppSetIdClientImpl;
import checks.NullChecks;
import tasks.PendingTask;

public final class AppSetIdProvider {
    public static final Object lock = new Object();
    public static AppSetIdClient appSetIdClient = null;
    public static PendingTask appSetId = null;

    public static void refresh(Context context, boolean forceRefresh) {
        synchronized (lock) {
            if (appSetIdClient == null) {
                // Only the context from the first call is kept; contexts passed later are ignored.
                appSetIdClient = new AppSetIdClientImpl(context);
            }
            // Request a new id when none exists, the last request failed, or a refresh is forced after completion.
            if (appSetId == null || (appSetId.isComplete() && !appSetId.isSuccessful())
                    || (forceRefresh && appSetId.isComplete())) {
                AppSetIdClient client = appSetIdClient;
                NullChecks.checkNotNull(client, "the appSetIdClient shouldn't be null");
                appSetId = client.requestAppSetId();
            }
        }
    }
}
