/*
 * Maps Affirmation objects to and from rows of the Affirmations table. Three statement adapters,
 * created once in the constructor, hold the insert, delete and update SQL and bind an
 * Affirmation's fields to it. Each write wraps one adapter call in a transaction inside
 * CoroutinesRoom.execute. Both reads run a fixed query and turn the cursor into objects through
 * readAffirmations, so a column change means changing the adapters and that method together.
 */
package app.data.post;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import net.zalrenor.app.domain.models.Affirmation;

/**
 * Implements AffirmationDao over the Affirmations table, in the form of Room's generated code as
 * PostDaoImpl is. The suspend calls run on Room's executors; getAffirmations reads the shown rows
 * only, getAffirmationsLive all of them.
 */
public final class AffirmationDaoImpl implements AffirmationDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Affirmation> affirmationInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<Affirmation> affirmationDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Affirmation> affirmationUpdateAdapter;

    public AffirmationDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.affirmationInsertAdapter = new EntityInsertionAdapter<Affirmation>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an Affirmation built with id 0 is
                // inserted without a fixed id, and insertAndReturnId gives back the row id SQLite
                // then assigns. OR ABORT makes a conflicting row throw instead of replacing the
                // existing one.
                return "INSERT OR ABORT INTO `Affirmations` (`id`,`show`,`text`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Affirmation value) {
                stmt.bindLong(1, value.getId());
                // show is written only as 1 or 0, and getAffirmations matches rows equal to 1.
                stmt.bindLong(2, value.getShow() ? 1 : 0);
                stmt.bindString(3, value.getText());
            }
        };
        this.affirmationDeleteAdapter = new EntityDeletionOrUpdateAdapter<Affirmation>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Affirmations` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Affirmation value) {
                // Only the id is bound, so the other fields of the Affirmation passed in do not
                // affect which row is deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        this.affirmationUpdateAdapter = new EntityDeletionOrUpdateAdapter<Affirmation>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice: once in WHERE to find the row, and once in SET, where it
                // rewrites the same value. handle returns 0 when no row has that id.
                return "UPDATE OR ABORT `Affirmations` SET `id` = ?,`show` = ?,`text` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Affirmation value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getShow() ? 1 : 0);
                stmt.bindString(3, value.getText());
                stmt.bindLong(4, value.getId());
            }
        };
    }

    @Override
    public Object insertAffirmationReturnId(final Affirmation affirmation, final Continuation<? super Long> $completion) {
        // The true argument makes Room run this write as a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = affirmationInsertAdapter.insertAndReturnId(affirmation);
                    // The transaction is marked successful only after the adapter returns. If the
                    // adapter throws, endTransaction in finally rolls the insert back and the
                    // exception reaches the caller's coroutine.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateAffirmation(final Affirmation affirmation, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    final int _total = affirmationUpdateAdapter.handle(affirmation);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAffirmation(final Affirmation affirmation, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    final int _total = affirmationDeleteAdapter.handle(affirmation);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAffirmations(final Continuation<? super List<Affirmation>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Affirmations WHERE show = 1", 0);
        // The signal lets a cancelled coroutine cancel the query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Affirmation>>() {
            @Override
            public List<Affirmation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return readAffirmations(_cursor);
                } finally {
                    _cursor.close();
                    // Releasing returns the statement to Room's shared pool, so it comes after the
                    // cursor has been read and closed.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Affirmation>> getAffirmationsLive() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Affirmations", 0);
        // The callable runs again each time the Affirmations table changes while the LiveData is
        // observed. The statement is not released in it because every rerun reuses the same
        // statement.
        return database.getInvalidationTracker().createLiveData(new String[] {"Affirmations"}, false, new Callable<List<Affirmation>>() {
            @Override
            public List<Affirmation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return readAffirmations(_cursor);
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    private static List<Affirmation> readAffirmations(final Cursor cursor) {
        // Column indexes are looked up by name once per cursor, and the lookup throws if a column
        // is missing.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(cursor, "show");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        // The list is sized from the row count, so an empty cursor yields an empty list, not null.
        final List<Affirmation> _result = new ArrayList<Affirmation>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Any nonzero show value reads back as true.
            _result.add(new Affirmation(cursor.getInt(_cursorIndexOfId), cursor.getInt(_cursorIndexOfShow) != 0,
                    cursor.getString(_cursorIndexOfText)));
        }
        return _result;
    }
}
