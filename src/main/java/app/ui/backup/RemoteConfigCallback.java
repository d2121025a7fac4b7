/*
 * Implements four callback interfaces in one class, and which one runs depends on where an
 * instance is passed. As a function, mode 2 maps any input to the post LiveData of a
 * PostDetailsItemViewModel; any other mode builds a liveData from a TagSearchBlock over a
 * TagViewModel and the incoming list. As an Observer it forwards values to a stored callback. As a
 * task listener it stores a version string in the activity's preferences, and as a Runnable it
 * sets a ready flag.
 */
package app.ui.backup;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.CoroutineLiveDataKt;

import app.callback.ReadyState;
import app.tags.TagSearchBlock;
import app.ui.PostExportFragment;

import functions.l_2;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import ads.core.le2;

import net.zalrenor.app.MainActivity;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.presentation.postDetails.item.PostDetailsItemViewModel;
import net.zalrenor.app.presentation.postTags.TagViewModel;

import org.json.JSONException;

/**
 * One class serves several callback interfaces. Mode picks the target type for invoke and onChanged, g
 * always expects a MainActivity and run always a ReadyState.
 */
public final class RemoteConfigCallback
        implements Observer, com.google.android.gms.tasks.OnCompleteListener, Runnable, kotlin.jvm.functions.Function1 {
    /**
     * Read by invoke (2 or other) and onChanged (0 or other); onComplete and run ignore it and
     * cast target directly.
     */
    public final int mode;
    public final Object target;

    public RemoteConfigCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg0) {
        switch (this.mode) {
            case 2:
                {
                    PostDetailsItemViewModel model = (PostDetailsItemViewModel) this.target;
                    // The input must be a Boolean or null or the cast throws, yet its value has no
                    // effect on the returned LiveData.
                    Boolean flag = (Boolean) arg0;
                    LiveData<FullPost> post = model._post;
                    // A null _post always ends in throw null, so mode 2 must run only after the
                    // view model has assigned _post.
                    if (post == null) {
                        le2.C("_post");
                        throw null;
                    }
                    return post;
                }
            default:
                {
                    TagViewModel model = (TagViewModel) this.target;
                    List list = (List) arg0;
                    // Each call creates a new liveData using the default timeout. Its block starts
                    // when that liveData gets an active observer, so a new list produces a new
                    // stream.
                    return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, new TagSearchBlock(model, list, null));
                }
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object arg0) {
        switch (this.mode) {
            case 0:
                {
                    l_2 callback = (l_2) this.target;
                    int index = BackupFragment.DEFAULT_INDEX;
                    callback.k(arg0);
                    return;
                }
            default:
                {
                    l_2 callback = (l_2) this.target;
                    int index = PostExportFragment.DEFAULT_INDEX;
                    callback.k(arg0);
                    return;
                }
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        MainActivity activity = (MainActivity) this.target;
        int index = MainActivity.DEFAULT_INDEX;
        // A failed task leaves preferences untouched; only a successful one reaches the version
        // lookup.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = activity.remoteConfig;
            String defaultVersion = null;
            if (remoteConfig == null) {
                le2.C("remoteConfig");
                throw null;
            }
            cd.l_2 handler = remoteConfig.h;
            // The version is read as a string from the JSON held by activeConfig. A missing key
            // raises JSONException, which is treated like an absent container and gives null.
            cd.f_2 activeConfig = cd.l_2.a(handler.c);
            String version;
            if (activeConfig != null) {
                try {
                    version = activeConfig.b.getString("version");
                } catch (JSONException e) {
                    version = null;
                }
            } else {
                version = null;
            }
            // With a version found, the container is fetched again and each registered listener is
            // given the version key and that container.
            if (version != null) {
                // notify the listeners that the active value was read
                cd.f_2 container = cd.l_2.a(handler.c);
                if (container != null) {
                    // The listener collection is locked while each call is queued on handler.b, so
                    // each registered listener is queued once per fetch.
                    synchronized (handler.a) {
                        for (g7.b_2 listener : handler.a) {
                            handler.b.execute(() -> listener.a("version", container));
                        }
                    }
                }
            } else {
                // Without a version in activeConfig, the same lookup is tried on defaults; a
                // JSONException there also leaves defaultVersion null.
                cd.f_2 defaults = cd.l_2.a(handler.d);
                if (defaults != null) {
                    try {
                        defaultVersion = defaults.b.getString("version");
                    } catch (JSONException e) {
                        // no default value; handled below
                    }
                }
                if (defaultVersion != null) {
                    version = defaultVersion;
                } else {
                    Log.w("FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "String", "version"));
                    // Neither source has a version, so a warning is logged and the empty string is
                    // used; a successful task therefore never stores null.
                    version = "";
                }
            }
            // Stores the version from activeConfig, from defaults, or the empty string, in that
            // order of preference, under latestVersion.
            activity.getPreferences().put("latestVersion", version);
        }
    }

    @Override
    public void run() {
        ((ReadyState) this.target).ready = true;
    }
}
