/*
 * Service call that asks the remote pack service to cancel downloads for a list of pack names,
 * packing each name into its own Bundle and reporting the outcome through a TaskCompletion.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import internal.ServiceCallTask;
import tasks.TaskCompletion;

public final class CancelDownloadsTask extends ServiceCallTask {
    public final PostDetailsBinding service;
    public final List packNames;
    public final TaskCompletion taskCompletion;

    @Override
    public final void execute() {
        final Collection packNames = this.packNames;
        // One Bundle per name, in list order; an empty name list sends an empty bundle list.
        final ArrayList<Bundle> list = new ArrayList<Bundle>(packNames.size());
        final Iterator iterator = packNames.iterator();
        while (iterator.hasNext()) {
            final String s = (String)iterator.next();
            final Bundle bundle = new Bundle();
            bundle.putString("module_name", s);
            list.add(bundle);
        }
        try {
            // taskCompletion, not the completion given to super, is the one handed to the
            // AffirmationClickListener and the one failed below.
            this.service.connection.remote.cancelDownloads(this.service.packageName, list, PostDetailsBinding.buildOptions(), new AffirmationClickListener<>(this.service, this.taskCompletion, (byte[]) null));
        }
        catch (RemoteException ex) {
            // A RemoteException is logged with the names and fails taskCompletion with a
            // RuntimeException that wraps it; it is not rethrown.
            PostDetailsBinding.logger.error(ex, "cancelDownloads(%s)", this.packNames);
            this.taskCompletion.trySetException(new RuntimeException(ex));
        }
    }

    public CancelDownloadsTask(final PostDetailsBinding service, final TaskCompletion completion, final List packNames, final TaskCompletion taskCompletion) {
        super(completion);
        this.service = service;
        this.packNames = packNames;
        this.taskCompletion = taskCompletion;
    }
}
