/*
 * Serves either as an EventStore operation or as a value forwarder. apply receives an
 * SQLiteDatabase, clears the dropped-event log and stamps the upload time from the store's clock.
 * f passes its argument to the function held in metrics, whatever type is.
 */
package app.ui.handlers;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.i0_2;

import ads.core.Intrinsics;

import app.postdetails.ui.PostDetailsFragment;

import eventstore.EventStore;

import formats.StoreFormat;

import functions.OneArgFunction;

import java.util.Objects;

public final class DatabaseCallback implements i0_2, EventStore.Operation {

    public final int type;
    public final Object metrics;

    public DatabaseCallback(Object o, int type) {
        super();
        this.type = type;
        metrics = o;
    }


    @Override
    public final Object apply(Object obj) {
        EventStore metrics = (EventStore)this.metrics;
        SQLiteDatabase db = (SQLiteDatabase)obj;
        StoreFormat format = EventStore.DEFAULT_FORMAT;
        Objects.requireNonNull(metrics);
        // Deletes every row first and then records the time, both on the database passed in. The
        // time is concatenated into the SQL text rather than bound as a parameter.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metrics.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void f(Object obj) {
        // Both branches make the same cast and the same call.
        switch (type) {
            case 0: {
                OneArgFunction tmp0 = (OneArgFunction)metrics;
                int i = AdFreeFragment.ZERO;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
            default: {
                OneArgFunction tmp0 = (OneArgFunction)metrics;
                int i = PostDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterNotNull(tmp0, "$tmp0");
                tmp0.apply(obj);
                return;
            }
        }
    }
}
