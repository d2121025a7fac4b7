/*
 * Implements PostDao on a RoomDatabase over four tables: Posts, Medias, Tags and the PostTags link
 * table. The constructor builds the insert adapters and reusable UPDATE/DELETE statements once,
 * and each suspend write then runs through CoroutinesRoom in its own transaction. Readers that
 * return FullPost walk the Posts cursor twice: the first pass collects post ids as keys of
 * LongSparseArray maps, fetchRelationshipMedias and fetchRelationshipTags fill the sets under
 * those keys, and the second pass builds one FullPost per row. Paged readers return
 * LimitOffsetPagingSource and observers return LiveData, while getAllMedias, countPosts,
 * getDayData and queryCount block the calling thread.
 */
package app.data.post;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;


import androidx.paging.PagingSource;

import net.zalrenor.app.domain.models.DayData;
import net.zalrenor.app.domain.models.FullPost;
import net.zalrenor.app.domain.models.Post;
import net.zalrenor.app.domain.models.PostMedia;
import net.zalrenor.app.domain.models.PostTag;
import net.zalrenor.app.domain.models.Tag;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All fields are final and set once in the constructor. Per-call data such as cursors, bound
 * queries and relation maps stays in locals of each method, so calls share only the database and
 * the statement holders.
 */
public final class PostDaoImpl implements PostDao {
    /**
     * The single RoomDatabase behind every adapter, shared statement, query and transaction in
     * this class. Every statement holder is built from this same instance in the constructor.
     */
    public final RoomDatabase database;
    /**
     * There is one insertion adapter per table, and each turns an entity into the bound values of
     * an INSERT OR REPLACE. The post and tag adapters are used through insertAndReturnId so the
     * caller gets a row id back. The media and link adapters are used through list insert().
     */
    public final EntityInsertionAdapter<Post> postInsertAdapter;
    public final EntityInsertionAdapter<PostMedia> mediaInsertAdapter;
    public final EntityInsertionAdapter<Tag> tagInsertAdapter;
    public final EntityInsertionAdapter<PostTag> postTagInsertAdapter;
    /**
     * Deletes Tags rows by tagId alone. deleteTag is its only caller in this class.
     */
    public final EntityDeletionOrUpdateAdapter<Tag> tagDeleteAdapter;
    /**
     * Reusable UPDATE and DELETE statements with positional parameters. Each method that uses one
     * acquires it, binds by index, executes, and releases it in finally so a later call can reuse
     * the compiled statement.
     */
    public final SharedSQLiteStatement tagNameUpdater;
    public final SharedSQLiteStatement postTagsDeleterByPostId;
    public final SharedSQLiteStatement postTagsDeleterByTagId;
    public final SharedSQLiteStatement mediasDeleterByPostId;
    public final SharedSQLiteStatement postDeleter;
    public final SharedSQLiteStatement postUpdater;

    /**
     * Builds every statement holder once, from the same __db. Each anonymous class pairs the SQL
     * string returned by createQuery() with, for the entity-based holders, a bind() that binds one entity's
     * fields in column order.
     */
    public PostDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.postInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is written
                // without an explicit id. Any other id, for example 7, is written as 7, and under
                // OR REPLACE it replaces a row that conflicts with it on a unique column. The
                // media and tag inserts use the same nullif form.
                return "INSERT OR REPLACE INTO `Posts` (`postId`,`mood`,`moodIconSet`,`title`,`content`,`postDate`,`editDate`,`font`,`fontSize`,`background`,`textColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                // The adapter is raw-typed, so bind receives Object and casts it. Anything other
                // than a Post reaching this adapter throws ClassCastException here.
                final Post value = (Post) entity;
                // Bind calls must follow the column list in createQuery: postId 1, mood 2,
                // moodIconSet 3 and so on up to textColor 11. Shifting one call moves every later
                // value into the wrong column.
                stmt.bindLong(1, value.getPostId());
                stmt.bindLong(2, value.getMood());
                stmt.bindLong(3, value.getMoodIconSet());
                // Each nullable string takes the bindNull branch when it is null, so bindString is only ever
                // handed non-null text. The same pattern repeats for content, font and background.
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                // postDate and editDate are longs bound as integers. postDate holds the values
                // that the range queries below compare with >= and <=.
                stmt.bindLong(6, value.getPostDate());
                stmt.bindLong(7, value.getEditDate());
                if (value.getFont() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFont());
                }
                // fontSize is the only float column in Posts, so it is bound through bindDouble rather than
                // bindLong.
                stmt.bindDouble(9, value.getFontSize());
                if (value.getBackground() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBackground());
                }
                // textColor is the last of the eleven placeholders. Its int widens to long here
                // and is read back with getInt in every reader.
                stmt.bindLong(11, value.getTextColor());
            }
        };
        this.mediaInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Medias` (`mediaId`,`belongToPostId`,`type`,`mediaName`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                final PostMedia value = (PostMedia) entity;
                // mediaId 0 becomes NULL through nullif. belongToPostId is the column that
                // fetchRelationshipMedias and deleteMediasByPostId match against a post's postId.
                stmt.bindLong(1, value.getMediaId());
                stmt.bindLong(2, value.getBelongToPostId());
                stmt.bindLong(3, value.getType());
                if (value.getMediaName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMediaName());
                }
            }
        };
        this.tagInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Tags` (`tagId`,`tagName`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                final Tag value = (Tag) entity;
                // tagId 0 becomes NULL through nullif, so insertTag given a Tag with id 0 writes
                // the row without an explicit id.
                stmt.bindLong(1, value.getTagId());
                if (value.getTagName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTagName());
                }
            }
        };
        this.postTagInsertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PostTags` (`postId`,`tagId`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                final PostTag value = (PostTag) entity;
                // The pair is bound postId then tagId, matching the column list.
                // fetchRelationshipTags and findPostTagsByTagIds read these two columns back.
                stmt.bindLong(1, value.getPostId());
                stmt.bindLong(2, value.getTagId());
            }
        };
        this.tagDeleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Tags` WHERE `tagId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                // Only tagId is bound, so the Tag's other fields play no part in which row is
                // deleted. A Tag with id 3 and any name deletes row 3.
                stmt.bindLong(1, ((Tag) entity).getTagId());
            }
        };
        // created but not kept in a field
        new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Posts` WHERE `postId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                stmt.bindLong(1, ((Post) entity).getPostId());
            }
        };
        this.tagNameUpdater = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new name and parameter 2 is the tagId, and renameTag binds
                // them in that order.
                final String _query = "UPDATE Tags SET tagName=? WHERE tagId=?";
                return _query;
            }
        };
        this.postTagsDeleterByPostId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every tag link of one post. The Tags rows themselves stay.
                final String _query = "DELETE FROM PostTags WHERE postId =?";
                return _query;
            }
        };
        this.postTagsDeleterByTagId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every link to one tag across all posts. deleteTag removes only the Tags
                // row, so the links go only through this statement, in a separate call.
                final String _query = "DELETE FROM PostTags WHERE tagId =?";
                return _query;
            }
        };
        this.mediasDeleterByPostId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on belongToPostId, so all media rows of one post are removed by a single
                // statement.
                final String _query = "DELETE FROM Medias WHERE belongToPostId =?";
                return _query;
            }
        };
        this.postDeleter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only the Posts row. The post's Medias and PostTags rows are removed by
                // the statements above, through separate method calls, each with its own
                // transaction.
                final String _query = "DELETE FROM Posts WHERE postId =?";
                return _query;
            }
        };
        // created but not kept in a field
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Posts";
                return _query;
            }
        };
        this.postUpdater = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // background is absent from the SET list, so updatePost leaves the stored
                // background unchanged. postId is parameter 10, after the nine SET values.
                final String _query = "UPDATE Posts SET mood=?, moodIconSet =?, title=?, content=?,postDate=?, editDate=?, font=?, fontSize=?, textColor=? WHERE postId=?";
                return _query;
            }
        };
    }

    /**
     * The insert sits inside assertNotMainThread()/beginTransaction() and a try. setTransactionSuccessful() is reached only when insertAndReturnId returns without
     * throwing, and endTransaction() runs in every case through the finally block.
     */
    @Override
    public Object insertPost(final Post post, final Continuation<? super Long> $completion) {
        // The true flag marks the callable as transactional for CoroutinesRoom, which then runs it
        // on the database's transaction executor. The suspended caller resumes with the Long the
        // callable returns.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // This throws if reached on the main thread, unless the database allows
                // main-thread queries. The check runs before any transaction is opened.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The returned Long comes straight from insertAndReturnId and is handed to the caller
                    // unchanged.
                    final Long _result = postInsertAdapter.insertAndReturnId(post);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * All medias go through a single insert() call between beginTransaction() and setTransactionSuccessful(). A throw on any one of them
     * skips setTransactionSuccessful(), and endTransaction() still runs.
     */
    @Override
    public Object insertMedias(final List<PostMedia> medias,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Each element is bound and executed in turn on one compiled statement. An
                    // empty list inserts nothing, but the transaction still commits.
                    mediaInsertAdapter.insert(medias);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Like insertMedias, the whole list passes through one insert() call. Each pair is written exactly
     * as given, with no nullif.
     */
    @Override
    public Object insertPostTags(final List<PostTag> postTags,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // OR REPLACE applies to each pair separately. A pair that conflicts with an
                    // existing row on a unique constraint replaces that row instead of failing the
                    // whole list.
                    postTagInsertAdapter.insert(postTags);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertTag(final Tag tag, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Returns the row id reported for this insert. A Tag whose tagId is 0 goes in
                    // with a NULL id, as set up in tagInsertAdapter.
                    final Long _result = tagInsertAdapter.insertAndReturnId(tag);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteTag(final Tag tag, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // handle() binds the tagId and returns how many rows the DELETE removed, which
                    // is 0 when no tag has that id. PostTags links to the tag are untouched here.
                    final Integer _result = tagDeleteAdapter.handle(tag);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The statement is taken and bound before the try. release(_stmt) comes after endTransaction() in the finally
     * block, so the statement is handed back even when executeUpdateDelete() throws.
     */
    @Override
    public Object deletePostTagsByPostId(final int postId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire() returns the shared compiled statement, or a new one if another call
                // holds it. The statement is bound before the transaction opens, so only execution
                // happens inside it.
                final SupportSQLiteStatement _stmt = postTagsDeleterByPostId.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, postId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The affected-row count is dropped, so the caller cannot tell whether any
                    // link existed. The method returns Unit either way.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    postTagsDeleterByPostId.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePostTagsByTagId(final int tagId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = postTagsDeleterByTagId.acquire();
                int _argIndex = 1;
                // tagId is the only parameter, so every PostTags row with that tagId is removed,
                // whichever post it belongs to.
                _stmt.bindLong(_argIndex, tagId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    postTagsDeleterByTagId.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteMediasByPostId(final int postId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = mediasDeleterByPostId.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, postId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    mediasDeleterByPostId.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePostById(final int postId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = postDeleter.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, postId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    postDeleter.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updatePost(final int postId, final int mood, final int moodIconSet, final String title,
            final String content, final long postDate, final long editDate, final String font,
            final float fontSize, final int textColor, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Parameters are bound in the order of the SET list, not the method's argument
                // order, so postId, the first argument, is the last parameter. For example, postId
                // 12 with mood 3 binds 3 at index 1 and 12 at index 10.
                final SupportSQLiteStatement _stmt = postUpdater.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, mood);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, moodIconSet);
                _argIndex = 3;
                if (title == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, title);
                }
                _argIndex = 4;
                if (content == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, content);
                }
                _argIndex = 5;
                _stmt.bindLong(_argIndex, postDate);
                _argIndex = 6;
                _stmt.bindLong(_argIndex, editDate);
                _argIndex = 7;
                if (font == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, font);
                }
                _argIndex = 8;
                // fontSize is a float bound through bindDouble, the same way the insert adapter
                // binds it.
                _stmt.bindDouble(_argIndex, fontSize);
                _argIndex = 9;
                _stmt.bindLong(_argIndex, textColor);
                _argIndex = 10;
                _stmt.bindLong(_argIndex, postId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The Integer from executeUpdateDelete() is returned only after setTransactionSuccessful(). If executeUpdateDelete() throws, setTransactionSuccessful() is
                    // skipped and endTransaction() runs from the finally block.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // The Integer is the number of rows changed. It is 0 when no post has that
                    // postId, so the caller can tell an update of a missing post from a real one.
                    return _result;
                } finally {
                    database.endTransaction();
                    postUpdater.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * A null tagName takes the bindNull branch, so the tag's name is stored as NULL rather than left
     * unchanged.
     */
    @Override
    public Object renameTag(final int tagId, final String tagName, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = tagNameUpdater.acquire();
                int _argIndex = 1;
                if (tagName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, tagName);
                }
                _argIndex = 2;
                // tagId is bound last, at parameter 2, to match WHERE tagId=? in tagNameUpdater.
                _stmt.bindLong(_argIndex, tagId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Returns how many Tags rows were renamed. 0 means no tag had that tagId.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    tagNameUpdater.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public PagingSource<Integer, FullPost> pagedLatestPosts() {
        final String _sql = "SELECT * FROM Posts ORDER BY postDate DESC limit 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The four table names are the ones the source watches. A write to any of them invalidates
        // it, and the paging library then loads from a fresh source. Each page is this query run
        // with LIMIT and OFFSET added, and its rows are handed to convertRows.
        return new LimitOffsetPagingSource<FullPost>(_statement, database, "Medias","PostTags","Tags","Posts") {
            @Override
            public List<FullPost> convertRows(final Cursor rows) {
                // room-paging hands over a cursor that only moves forward; the two passes below need a copy
                final Cursor cursor = CursorUtil.copyAndClose(rows);
                final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                // There is one map per relation, keyed by postId and sized for 10 entries, and it
                // grows as needed. Each value starts as an empty set that the fetch helpers fill.
                final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                // The first pass registers each distinct postId once in both maps. A page with
                // rows for posts 9, 5 and 5 yields keys 5 and 9, each with one empty set.
                while (cursor.moveToNext()) {
                    final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionMedias.get(_tmpKey) == null) {
                        _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                    }
                    final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionTags.get(_tmpKey_1) == null) {
                        _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                    }
                }
                // Rewinds to before the first row, so the second moveToNext loop starts again at
                // row 0.
                cursor.moveToPosition(-1);
                // Both helpers add into the sets already stored in the maps, so by the second pass
                // each set holds its post's medias or tags. A post with none keeps its empty set.
                fetchRelationshipMedias(_collectionMedias);
                fetchRelationshipTags(_collectionTags);
                final List<FullPost> _result = new ArrayList<FullPost>(cursor.getCount());
                // The second pass builds one Post and one FullPost per row, in cursor order, which
                // is postDate descending.
                while (cursor.moveToNext()) {
                    final int _tmpPostId;
                    _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                    final int _tmpMood;
                    _tmpMood = cursor.getInt(_cursorIndexOfMood);
                    final int _tmpMoodIconSet;
                    _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                    final String _tmpTitle;
                    // Nullable text columns are tested with isNull first, so a NULL title,
                    // content, font or background comes back as null and is never passed through
                    // getString.
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpContent;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = cursor.getString(_cursorIndexOfContent);
                    }
                    final long _tmpPostDate;
                    _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                    final long _tmpEditDate;
                    _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                    final String _tmpFont;
                    if (cursor.isNull(_cursorIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = cursor.getString(_cursorIndexOfFont);
                    }
                    final float _tmpFontSize;
                    // fontSize is read as a float, matching the double it was bound from.
                    _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                    final String _tmpBackground;
                    if (cursor.isNull(_cursorIndexOfBackground)) {
                        _tmpBackground = null;
                    } else {
                        _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                    }
                    final int _tmpTextColor;
                    _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                    final Post _tmpPost;
                    _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                    // Looks the set up again by this row's postId. The key was added in the first
                    // pass, so this returns the set that fetchRelationshipMedias filled.
                    HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpMediasCollection == null) {
                        _tmpMediasCollection = new HashSet<PostMedia>();
                    }
                    HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpTagsCollection == null) {
                        _tmpTagsCollection = new HashSet<Tag>();
                    }
                    _result.add(new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection));
                }
                return _result;
            }
        };
    }

    @Override
    public LiveData<FullPost> observePostById(final int postId) {
        // The bound query is kept for the LiveData's whole life and reused on every refresh,
        // instead of being acquired per run.
        final String _sql = "SELECT * FROM Posts where postId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, postId);
        // createLiveData reruns call() whenever any of the four tables changes while the LiveData
        // is observed. The true flag makes each run use the transaction executor.
        return database.getInvalidationTracker().createLiveData(new String[]{"Medias","PostTags","Tags","Posts"}, true, new Callable<FullPost>() {
            @Override
            public FullPost call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The Posts query and both relation lookups run between beginTransaction() and setTransactionSuccessful(). Any throw
                    // before setTransactionSuccessful() goes straight through the finally blocks to endTransaction().
                    final Cursor cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                        final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                        final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                        final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                        final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                        final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                        final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                        final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                        // Every row matches postId=?, so these maps end up with at most one key,
                        // or none when the post is missing. With no key, the fetch helpers return
                        // at once without querying.
                        while (cursor.moveToNext()) {
                            final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionMedias.get(_tmpKey) == null) {
                                _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                            }
                            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionTags.get(_tmpKey_1) == null) {
                                _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        fetchRelationshipMedias(_collectionMedias);
                        fetchRelationshipTags(_collectionTags);
                        final FullPost _result;
                        // Only the first row becomes a FullPost. An empty cursor yields null, and
                        // in that case setTransactionSuccessful() still runs before returning.
                        if(cursor.moveToFirst()) {
                            final int _tmpPostId;
                            _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                            final int _tmpMood;
                            _tmpMood = cursor.getInt(_cursorIndexOfMood);
                            final int _tmpMoodIconSet;
                            _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpContent;
                            if (cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = cursor.getString(_cursorIndexOfContent);
                            }
                            final long _tmpPostDate;
                            _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                            final long _tmpEditDate;
                            _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                            final String _tmpFont;
                            if (cursor.isNull(_cursorIndexOfFont)) {
                                _tmpFont = null;
                            } else {
                                _tmpFont = cursor.getString(_cursorIndexOfFont);
                            }
                            final float _tmpFontSize;
                            _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                            final String _tmpBackground;
                            if (cursor.isNull(_cursorIndexOfBackground)) {
                                _tmpBackground = null;
                            } else {
                                _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                            }
                            final int _tmpTextColor;
                            _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                            final Post _tmpPost;
                            _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                            HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpMediasCollection == null) {
                                _tmpMediasCollection = new HashSet<PostMedia>();
                            }
                            HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpTagsCollection == null) {
                                _tmpTagsCollection = new HashSet<Tag>();
                            }
                            _result = new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection);
                        } else {
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before endTransaction(), because the inner finally block
                        // finishes first.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // _statement outlives each run of call(), so release() is left to finalize instead of a
            // finally block.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * This is a one-shot version of observePostById. Here _statement is used for a single run, so
     * release() follows cursor.close() in the finally block.
     */
    @Override
    public Object getPostById(final int postId, final Continuation<? super FullPost> $completion) {
        final String _sql = "SELECT * FROM Posts where postId=?";
        // Each call acquires its own RoomSQLiteQuery, bound once and released after its single
        // run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, postId);
        // The signal is handed to CoroutinesRoom, which cancels it when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<FullPost>() {
            @Override
            public FullPost call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Uses the same two-pass mapping as observePostById. The result holds at most
                    // one post id, since every row matches postId=?.
                    final Cursor cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                        final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                        final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                        final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                        final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                        final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                        final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                        final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                        while (cursor.moveToNext()) {
                            final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionMedias.get(_tmpKey) == null) {
                                _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                            }
                            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionTags.get(_tmpKey_1) == null) {
                                _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        fetchRelationshipMedias(_collectionMedias);
                        fetchRelationshipTags(_collectionTags);
                        final FullPost _result;
                        // If no row matches, the result is null, and setTransactionSuccessful() and endTransaction() still run as
                        // usual.
                        if(cursor.moveToFirst()) {
                            final int _tmpPostId;
                            _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                            final int _tmpMood;
                            _tmpMood = cursor.getInt(_cursorIndexOfMood);
                            final int _tmpMoodIconSet;
                            _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpContent;
                            if (cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = cursor.getString(_cursorIndexOfContent);
                            }
                            final long _tmpPostDate;
                            _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                            final long _tmpEditDate;
                            _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                            final String _tmpFont;
                            if (cursor.isNull(_cursorIndexOfFont)) {
                                _tmpFont = null;
                            } else {
                                _tmpFont = cursor.getString(_cursorIndexOfFont);
                            }
                            final float _tmpFontSize;
                            _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                            final String _tmpBackground;
                            if (cursor.isNull(_cursorIndexOfBackground)) {
                                _tmpBackground = null;
                            } else {
                                _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                            }
                            final int _tmpTextColor;
                            _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                            final Post _tmpPost;
                            _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                            HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpMediasCollection == null) {
                                _tmpMediasCollection = new HashSet<PostMedia>();
                            }
                            HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpTagsCollection == null) {
                                _tmpTagsCollection = new HashSet<Tag>();
                            }
                            _result = new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection);
                        } else {
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllTags(final Continuation<? super List<Tag>> $completion) {
        // Tags come back with the highest id first, so ids 1, 4 and 9 are returned as 9, 4, 1.
        final String _sql = "SELECT * FROM Tags ORDER BY tagId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Unlike the FullPost readers, this Callable makes no beginTransaction(), setTransactionSuccessful() or endTransaction() calls, since it
        // reads a single table. It passes false where they pass true.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Tag>>() {
            @Override
            public List<Tag> call() throws Exception {
                // A single pass maps each row to a Tag, and a NULL tagName is kept as null.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
                    final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
                    final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Tag _item;
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        final String _tmpTagName;
                        if (_cursor.isNull(_cursorIndexOfTagName)) {
                            _tmpTagName = null;
                        } else {
                            _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
                        }
                        _item = new Tag(_tmpTagId,_tmpTagName);
                        _result.add(_item);
                    }
                    // An empty Tags table gives an empty list, never null.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Integer>> observePostIds() {
        // Only postId is selected, so column 0 is the id, ordered by postDate descending.
        final String _sql = "SELECT postId FROM Posts ORDER BY postDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only Posts is watched, so media or tag changes do not re-emit this list. false means no
        // run is wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"Posts"}, false, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        final Integer _tmp;
                        // A NULL postId becomes a null element instead of being skipped, so the
                        // list length always equals the row count.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _item = _tmp;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The statement takes one argument per id, bound in list order from index 1. Results follow
     * postDate, not the order of the list. For example, ids [4, null, 9] bind to indices 1, 2 and
     * 3; index 2 goes through bindNull, and since IN never matches NULL, only posts 4 and 9 can come
     * back. Duplicate ids still return each post once.
     */
    @Override
    public Object getPostsByIds(final List<Integer> postIds,
            final Continuation<? super List<FullPost>> $completion) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM Posts WHERE postId IN (");
        final int _inputSize = postIds.size();
        // appendPlaceholders writes one ? per id, separated by commas, so three ids give IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY postDate DESC");
        final String _sql = _stringBuilder.toString();
        // The query takes one bound argument per id and nothing else, so the argument count equals
        // the list size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : postIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<FullPost>>() {
            @Override
            public List<FullPost> call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The Posts query, both relation lookups and the mapping all run inside the
                    // transaction opened just above.
                    final Cursor cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                        final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                        final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                        final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                        final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                        final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                        final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                        final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                        while (cursor.moveToNext()) {
                            final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionMedias.get(_tmpKey) == null) {
                                _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                            }
                            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionTags.get(_tmpKey_1) == null) {
                                _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        fetchRelationshipMedias(_collectionMedias);
                        fetchRelationshipTags(_collectionTags);
                        // The list is sized to the row count, so each matched post is added once,
                        // in postDate order.
                        final List<FullPost> _result = new ArrayList<FullPost>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final int _tmpPostId;
                            _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                            final int _tmpMood;
                            _tmpMood = cursor.getInt(_cursorIndexOfMood);
                            final int _tmpMoodIconSet;
                            _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpContent;
                            if (cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = cursor.getString(_cursorIndexOfContent);
                            }
                            final long _tmpPostDate;
                            _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                            final long _tmpEditDate;
                            _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                            final String _tmpFont;
                            if (cursor.isNull(_cursorIndexOfFont)) {
                                _tmpFont = null;
                            } else {
                                _tmpFont = cursor.getString(_cursorIndexOfFont);
                            }
                            final float _tmpFontSize;
                            _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                            final String _tmpBackground;
                            if (cursor.isNull(_cursorIndexOfBackground)) {
                                _tmpBackground = null;
                            } else {
                                _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                            }
                            final int _tmpTextColor;
                            _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                            final Post _tmpPost;
                            _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                            HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpMediasCollection == null) {
                                _tmpMediasCollection = new HashSet<PostMedia>();
                            }
                            HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpTagsCollection == null) {
                                _tmpTagsCollection = new HashSet<Tag>();
                            }
                            _result.add(new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection));
                        }
                        // Commits only after every row is mapped. An input that matches no post
                        // commits and returns an empty list.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPostsBetweenDates(final long startDate, final long endDate,
            final Continuation<? super List<FullPost>> $completion) {
        // Both bounds are inclusive: startDate 100 and endDate 200 match postDate 100, 150 and
        // 200, but not 201.
        final String _sql = "SELECT * FROM Posts WHERE postDate >= ? AND postDate <= ? ORDER BY postDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs as one transaction, so the Posts rows and the media and tag lookups are read within
        // the same transaction.
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<FullPost>>() {
            @Override
            public List<FullPost> call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    final Cursor cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                        final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                        final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                        final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                        final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                        final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                        final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                        final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                        final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                        while (cursor.moveToNext()) {
                            final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionMedias.get(_tmpKey) == null) {
                                _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                            }
                            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                            if (_collectionTags.get(_tmpKey_1) == null) {
                                _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        fetchRelationshipMedias(_collectionMedias);
                        fetchRelationshipTags(_collectionTags);
                        // Uses the same two-pass mapping as the other FullPost readers, producing
                        // one FullPost per post in range, newest postDate first.
                        final List<FullPost> _result = new ArrayList<FullPost>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final int _tmpPostId;
                            _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                            final int _tmpMood;
                            _tmpMood = cursor.getInt(_cursorIndexOfMood);
                            final int _tmpMoodIconSet;
                            _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpContent;
                            if (cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = cursor.getString(_cursorIndexOfContent);
                            }
                            final long _tmpPostDate;
                            _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                            final long _tmpEditDate;
                            _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                            final String _tmpFont;
                            if (cursor.isNull(_cursorIndexOfFont)) {
                                _tmpFont = null;
                            } else {
                                _tmpFont = cursor.getString(_cursorIndexOfFont);
                            }
                            final float _tmpFontSize;
                            _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                            final String _tmpBackground;
                            if (cursor.isNull(_cursorIndexOfBackground)) {
                                _tmpBackground = null;
                            } else {
                                _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                            }
                            final int _tmpTextColor;
                            _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                            final Post _tmpPost;
                            _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                            HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpMediasCollection == null) {
                                _tmpMediasCollection = new HashSet<PostMedia>();
                            }
                            HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                            if (_tmpTagsCollection == null) {
                                _tmpTagsCollection = new HashSet<Tag>();
                            }
                            _result.add(new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection));
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public PagingSource<Integer, FullPost> pagedPostsBetweenDates(final long startDate,
            final long endDate) {
        // Uses the same inclusive range as getPostsBetweenDates. Here the bound query stays with
        // the paging source and is re-run with LIMIT and OFFSET for each page.
        final String _sql = "SELECT * FROM Posts WHERE postDate >= ? AND postDate <= ? ORDER BY postDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        // Medias, PostTags and Tags are watched as well as Posts, because each FullPost carries
        // those sets, so a media or tag change also invalidates the loaded pages.
        return new LimitOffsetPagingSource<FullPost>(_statement, database, "Medias","PostTags","Tags","Posts") {
            @Override
            public List<FullPost> convertRows(final Cursor rows) {
                // room-paging hands over a cursor that only moves forward; the two passes below need a copy
                final Cursor cursor = CursorUtil.copyAndClose(rows);
                final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                // The first pass over this page collects its post ids, as in pagedLatestPosts.
                // Relation lookups therefore cover only the posts on the page, not the whole
                // range.
                while (cursor.moveToNext()) {
                    final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionMedias.get(_tmpKey) == null) {
                        _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                    }
                    final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionTags.get(_tmpKey_1) == null) {
                        _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                    }
                }
                cursor.moveToPosition(-1);
                fetchRelationshipMedias(_collectionMedias);
                fetchRelationshipTags(_collectionTags);
                final List<FullPost> _result = new ArrayList<FullPost>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final int _tmpPostId;
                    _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                    final int _tmpMood;
                    _tmpMood = cursor.getInt(_cursorIndexOfMood);
                    final int _tmpMoodIconSet;
                    _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                    final String _tmpTitle;
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpContent;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = cursor.getString(_cursorIndexOfContent);
                    }
                    final long _tmpPostDate;
                    _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                    final long _tmpEditDate;
                    _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                    final String _tmpFont;
                    if (cursor.isNull(_cursorIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = cursor.getString(_cursorIndexOfFont);
                    }
                    final float _tmpFontSize;
                    _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                    final String _tmpBackground;
                    if (cursor.isNull(_cursorIndexOfBackground)) {
                        _tmpBackground = null;
                    } else {
                        _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                    }
                    final int _tmpTextColor;
                    _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                    final Post _tmpPost;
                    _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                    HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpMediasCollection == null) {
                        _tmpMediasCollection = new HashSet<PostMedia>();
                    }
                    HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpTagsCollection == null) {
                        _tmpTagsCollection = new HashSet<Tag>();
                    }
                    _result.add(new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection));
                }
                return _result;
            }
        };
    }

    /**
     * Ids bind in list order from index 1. A null id goes through bindNull and matches no row. The order
     * follows postDate, not the order of ids.
     */
    @Override
    public PagingSource<Integer, FullPost> pagedFullPostsByIds(final List<Integer> ids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM Posts WHERE postId IN (");
        final int _inputSize = ids.size();
        // Placeholders and bindings are fixed when the source is built. A different list of ids
        // needs a new call to pagedFullPostsByIds.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY postDate DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        return new LimitOffsetPagingSource<FullPost>(_statement, database, "Medias","PostTags","Tags","Posts") {
            @Override
            public List<FullPost> convertRows(final Cursor rows) {
                // room-paging hands over a cursor that only moves forward; the two passes below need a copy
                final Cursor cursor = CursorUtil.copyAndClose(rows);
                final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                // Only the ids that actually matched a Posts row become keys, so ids with no post
                // never reach the relation queries.
                while (cursor.moveToNext()) {
                    final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionMedias.get(_tmpKey) == null) {
                        _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                    }
                    final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionTags.get(_tmpKey_1) == null) {
                        _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                    }
                }
                cursor.moveToPosition(-1);
                fetchRelationshipMedias(_collectionMedias);
                fetchRelationshipTags(_collectionTags);
                final List<FullPost> _result = new ArrayList<FullPost>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final int _tmpPostId;
                    _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                    final int _tmpMood;
                    _tmpMood = cursor.getInt(_cursorIndexOfMood);
                    final int _tmpMoodIconSet;
                    _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                    final String _tmpTitle;
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpContent;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = cursor.getString(_cursorIndexOfContent);
                    }
                    final long _tmpPostDate;
                    _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                    final long _tmpEditDate;
                    _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                    final String _tmpFont;
                    if (cursor.isNull(_cursorIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = cursor.getString(_cursorIndexOfFont);
                    }
                    final float _tmpFontSize;
                    _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                    final String _tmpBackground;
                    if (cursor.isNull(_cursorIndexOfBackground)) {
                        _tmpBackground = null;
                    } else {
                        _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                    }
                    final int _tmpTextColor;
                    _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                    final Post _tmpPost;
                    _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                    HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpMediasCollection == null) {
                        _tmpMediasCollection = new HashSet<PostMedia>();
                    }
                    HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpTagsCollection == null) {
                        _tmpTagsCollection = new HashSet<Tag>();
                    }
                    _result.add(new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection));
                }
                return _result;
            }
        };
    }

    @Override
    public PagingSource<Integer, FullPost> searchPostsPaged(final String keyword) {
        // Each LIKE takes its own copy of the keyword, so it is bound twice, at 1 and 2. The
        // keyword tea gives the pattern %tea% on both title and content, and a post matches if
        // either one contains it. The keyword's own % and _ also act as wildcards, and SQLite's
        // LIKE ignores case for ASCII letters.
        final String _sql = "SELECT * FROM Posts WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' ORDER BY postDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null keyword binds NULL to both slots. Concatenating NULL yields NULL, and LIKE NULL
        // is never true, so no post matches.
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        return new LimitOffsetPagingSource<FullPost>(_statement, database, "Medias","PostTags","Tags","Posts") {
            @Override
            public List<FullPost> convertRows(final Cursor rows) {
                // room-paging hands over a cursor that only moves forward; the two passes below need a copy
                final Cursor cursor = CursorUtil.copyAndClose(rows);
                final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(cursor, "mood");
                final int _cursorIndexOfMoodIconSet = CursorUtil.getColumnIndexOrThrow(cursor, "moodIconSet");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(cursor, "postDate");
                final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(cursor, "editDate");
                final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(cursor, "font");
                final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(cursor, "fontSize");
                final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                final LongSparseArray<HashSet<PostMedia>> _collectionMedias = new LongSparseArray<HashSet<PostMedia>>(10);
                final LongSparseArray<HashSet<Tag>> _collectionTags = new LongSparseArray<HashSet<Tag>>(10);
                // The first pass over a page of search hits builds the maps that the fetch helpers
                // fill, just as for the other paged FullPost sources.
                while (cursor.moveToNext()) {
                    final long _tmpKey = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionMedias.get(_tmpKey) == null) {
                        _collectionMedias.put(_tmpKey, new HashSet<PostMedia>());
                    }
                    final long _tmpKey_1 = cursor.getLong(_cursorIndexOfPostId);
                    if (_collectionTags.get(_tmpKey_1) == null) {
                        _collectionTags.put(_tmpKey_1, new HashSet<Tag>());
                    }
                }
                cursor.moveToPosition(-1);
                fetchRelationshipMedias(_collectionMedias);
                fetchRelationshipTags(_collectionTags);
                final List<FullPost> _result = new ArrayList<FullPost>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final int _tmpPostId;
                    _tmpPostId = cursor.getInt(_cursorIndexOfPostId);
                    final int _tmpMood;
                    _tmpMood = cursor.getInt(_cursorIndexOfMood);
                    final int _tmpMoodIconSet;
                    _tmpMoodIconSet = cursor.getInt(_cursorIndexOfMoodIconSet);
                    final String _tmpTitle;
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpContent;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = cursor.getString(_cursorIndexOfContent);
                    }
                    final long _tmpPostDate;
                    _tmpPostDate = cursor.getLong(_cursorIndexOfPostDate);
                    final long _tmpEditDate;
                    _tmpEditDate = cursor.getLong(_cursorIndexOfEditDate);
                    final String _tmpFont;
                    if (cursor.isNull(_cursorIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = cursor.getString(_cursorIndexOfFont);
                    }
                    final float _tmpFontSize;
                    _tmpFontSize = cursor.getFloat(_cursorIndexOfFontSize);
                    final String _tmpBackground;
                    if (cursor.isNull(_cursorIndexOfBackground)) {
                        _tmpBackground = null;
                    } else {
                        _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                    }
                    final int _tmpTextColor;
                    _tmpTextColor = cursor.getInt(_cursorIndexOfTextColor);
                    final Post _tmpPost;
                    _tmpPost = new Post(_tmpPostId,_tmpMood,_tmpMoodIconSet,_tmpTitle,_tmpContent,_tmpPostDate,_tmpEditDate,_tmpFont,_tmpFontSize,_tmpBackground,_tmpTextColor);
                    HashSet<PostMedia> _tmpMediasCollection = _collectionMedias.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpMediasCollection == null) {
                        _tmpMediasCollection = new HashSet<PostMedia>();
                    }
                    HashSet<Tag> _tmpTagsCollection = _collectionTags.get(cursor.getLong(_cursorIndexOfPostId));
                    if (_tmpTagsCollection == null) {
                        _tmpTagsCollection = new HashSet<Tag>();
                    }
                    _result.add(new FullPost(_tmpPost,_tmpMediasCollection,_tmpTagsCollection));
                }
                return _result;
            }
        };
    }

    @Override
    public PagingSource<Integer, PostMedia> pagedMediasByType() {
        // Only medias with type 0 are paged, ordered by belongToPostId from highest to lowest.
        // Medias of the same post come in no order set by the query.
        final String _sql = "SELECT * FROM Medias WHERE type=0 ORDER BY belongToPostId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only Medias is watched, since a PostMedia is built from that table alone.
        return new LimitOffsetPagingSource<PostMedia>(_statement, database, "Medias") {
            @Override
            public List<PostMedia> convertRows(final Cursor cursor) {
                final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
                final int _cursorIndexOfBelongToPostId = CursorUtil.getColumnIndexOrThrow(cursor, "belongToPostId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(cursor, "mediaName");
                final List<PostMedia> _result = new ArrayList<PostMedia>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final PostMedia _item;
                    final int _tmpMediaId;
                    _tmpMediaId = cursor.getInt(_cursorIndexOfMediaId);
                    final int _tmpBelongToPostId;
                    _tmpBelongToPostId = cursor.getInt(_cursorIndexOfBelongToPostId);
                    final int _tmpType;
                    _tmpType = cursor.getInt(_cursorIndexOfType);
                    final String _tmpMediaName;
                    if (cursor.isNull(_cursorIndexOfMediaName)) {
                        _tmpMediaName = null;
                    } else {
                        _tmpMediaName = cursor.getString(_cursorIndexOfMediaName);
                    }
                    _item = new PostMedia(_tmpMediaId,_tmpBelongToPostId,_tmpType,_tmpMediaName);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public List<PostMedia> getAllMedias() {
        final String _sql = "SELECT * FROM Medias";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checks that this blocking query is not being run from a coroutine context inherited from
        // a suspending transaction. The query then runs on the calling thread.
        database.assertNotSuspendingTransaction();
        // Reads every media of every type and post in one pass. The cursor and query are released
        // in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfBelongToPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongToPostId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
            final List<PostMedia> _result = new ArrayList<PostMedia>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PostMedia _item;
                final int _tmpMediaId;
                _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
                final int _tmpBelongToPostId;
                _tmpBelongToPostId = _cursor.getInt(_cursorIndexOfBelongToPostId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpMediaName;
                if (_cursor.isNull(_cursorIndexOfMediaName)) {
                    _tmpMediaName = null;
                } else {
                    _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                }
                _item = new PostMedia(_tmpMediaId,_tmpBelongToPostId,_tmpType,_tmpMediaName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countPosts() {
        // COUNT(postId) counts rows whose postId is not NULL.
        final String _sql = "SELECT COUNT(postId) FROM Posts";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT without GROUP BY yields exactly one row, so the 0 branch covers only an empty
            // cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DayData getDayData(final long startDate, final long endDate) {
        // Without GROUP BY, the two aggregates collapse the range into one row, even when no post
        // falls in it; then noOfNote is 0 and avgMood is NULL. With moods 2 and 4 in range, the
        // row is 2 posts with an average of 3.0.
        final String _sql = "SELECT COUNT(postId) as noOfNote, AVG(mood) as avgMood FROM Posts WHERE postDate >= ? AND postDate <= ? ORDER BY postDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        database.assertNotSuspendingTransaction();
        // Unlike the other synchronous readers, this one also wraps the query in beginTransaction(), setTransactionSuccessful() and endTransaction().
        // setTransactionSuccessful() comes only after the DayData is built.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final DayData _result;
                if(_cursor.moveToFirst()) {
                    final int _tmpNoOfNote;
                    _tmpNoOfNote = _cursor.getInt(0);
                    final float _tmpAvgMood;
                    // getFloat keeps the fraction, so moods 1, 2 and 2 give an average of about
                    // 1.67 rather than 1.
                    _tmpAvgMood = _cursor.getFloat(1);
                    _result = new DayData(_tmpNoOfNote,_tmpAvgMood);
                } else {
                    // This branch covers only an empty cursor, because the aggregate query itself
                    // always produces a row.
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The caller supplies and owns q, which is why there is no release() call here. Only column 0 of the
     * first row is read, and an empty result gives 0.
     */
    @Override
    public int queryCount(final SupportSQLiteQuery q) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, q, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Object findPostTagsByTagIds(final List<Integer> tagIds, final int size,
            final Continuation<? super List<PostTag>> $completion) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM PostTags WHERE tagId IN (");
        final int _inputSize = tagIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // GROUP BY postId with HAVING count(distinct tagId) = size keeps posts linked to exactly
        // size distinct ids from the list. With tagIds [1, 2] and size 2, a post tagged 1, 2 and 5
        // passes with two matching tags, while a post tagged only 1 does not.
        _stringBuilder.append(") group by postId HAVING count(distinct tagId) =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The query takes one argument per tag id plus one for size.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Duplicate ids count once under count(distinct), so tagIds [1, 1] with size 2 match no
        // post.
        for (Integer _item : tagIds) {
            // A null id binds through bindNull. IN never matches NULL, so it adds nothing to the count.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // size always takes the last index, so with three tag ids it binds at index 4.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, size);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PostTag>>() {
            @Override
            public List<PostTag> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
                    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
                    final List<PostTag> _result = new ArrayList<PostTag>(_cursor.getCount());
                    // Each matching post yields one row. Its tagId is one of that post's matching
                    // tag ids, not the full set.
                    while (_cursor.moveToNext()) {
                        final PostTag _item_1;
                        final int _tmpPostId;
                        _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
                        final int _tmpTagId;
                        _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                        _item_1 = new PostTag(_tmpPostId,_tmpTagId);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countTagsByName(final String tagName,
            final Continuation<? super Long> $completion) {
        // Counts Tags rows whose name equals tagName exactly, returned as a single-row result,
        // with 0 when none match.
        final String _sql = "SELECT COUNT(*) FROM Tags WHERE tagName=? ORDER BY tagId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null tagName binds NULL, and tagName=NULL is never true in SQL, so the count is 0 even
        // if tags without a name exist.
        if (tagName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tagName);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means this single-table read runs without a transaction, on CoroutinesRoom's query
        // executor.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Long _result;
                    // COUNT(*) is never NULL, so the result is the count itself. The null branches
                    // cover only an empty cursor.
                    if(_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getLong(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Fills each set in _map with the Medias rows whose belongToPostId equals that set's key. The
     * map's keys are left as they are; only the sets are added to. The query runs on the caller's
     * thread, inside the caller's transaction when one is open.
     */
    public final void fetchRelationshipMedias(final LongSparseArray<HashSet<PostMedia>> _map) {
        // With no post ids there is nothing to look up, which happens when the Posts cursor had no
        // rows.
        if (_map.isEmpty()) {
            return;
        }
        // check if the size is too big, except SQLITE can handle a query of 999 params only
        if (_map.size() > 999) {
            LongSparseArray<HashSet<PostMedia>> _tmpInnerMap = new LongSparseArray<HashSet<PostMedia>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map receives the same HashSet objects as _map, so a chunked call fills
                // the caller's sets directly.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Each full chunk of 999 is queried as soon as it fills. 2500 keys run as 999 and
                // 999, and the remaining 502 are handled by the step below.
                if (_tmpIndex == 999) {
                    fetchRelationshipMedias(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<HashSet<PostMedia>>(999);
                    _tmpIndex = 0;
                }
            }
            // Queries the last partial chunk. With exactly 1998 keys, _tmpIndex is 0 here and
            // nothing is left to query.
            if (_tmpIndex > 0) {
                fetchRelationshipMedias(_tmpInnerMap);
            }
            // Skips the direct query below, since every key was covered by a chunk.
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `mediaId`,`belongToPostId`,`type`,`mediaName` FROM `Medias` WHERE `belongToPostId` IN (");
        final int _inputSize = _map.size();
        // At most 999 keys reach this point, each with one placeholder.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // LongSparseArray keeps its keys sorted, so ids bind in ascending order. The order of the
        // result rows does not matter, since each row is routed by its own key.
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            long _item = _map.keyAt(_mapIndex);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Finds the key column by name. A result of -1 would mean the result has no
            // belongToPostId column, and then no set is filled.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "belongToPostId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The other column positions follow the SELECT list: mediaId 0, belongToPostId 1, type
            // 2, mediaName 3.
            final int _cursorIndexOfMediaId = 0;
            final int _cursorIndexOfBelongToPostId = 1;
            final int _cursorIndexOfType = 2;
            final int _cursorIndexOfMediaName = 3;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final HashSet<PostMedia> _tmpRelation = _map.get(_tmpKey);
                // Rows whose key is not in this map are skipped. A media of post 5 is added to the
                // set at key 5.
                if (_tmpRelation != null) {
                    final PostMedia _item_1;
                    final int _tmpMediaId;
                    _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
                    final int _tmpBelongToPostId;
                    _tmpBelongToPostId = _cursor.getInt(_cursorIndexOfBelongToPostId);
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpMediaName;
                    if (_cursor.isNull(_cursorIndexOfMediaName)) {
                        _tmpMediaName = null;
                    } else {
                        _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                    }
                    _item_1 = new PostMedia(_tmpMediaId,_tmpBelongToPostId,_tmpType,_tmpMediaName);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Works like fetchRelationshipMedias, but for tags: each set in _map receives the Tags linked
     * to its post id through PostTags.
     */
    public final void fetchRelationshipTags(final LongSparseArray<HashSet<Tag>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // check if the size is too big, except SQLITE can handle a query of 999 params only
        if (_map.size() > 999) {
            // Chunks of 999 share the caller's sets, exactly as in fetchRelationshipMedias.
            LongSparseArray<HashSet<Tag>> _tmpInnerMap = new LongSparseArray<HashSet<Tag>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchRelationshipTags(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<HashSet<Tag>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchRelationshipTags(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // Joins the link table to Tags and also selects the link's postId, so each result row is
        // one tag-post pair. A tag linked to two posts in the map comes back twice, once for each
        // post.
        _stringBuilder.append("SELECT `Tags`.`tagId` AS `tagId`,`Tags`.`tagName` AS `tagName`,_junction.`postId` FROM `PostTags` AS _junction INNER JOIN `Tags` ON (_junction.`tagId` = `Tags`.`tagId`) WHERE _junction.`postId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            long _item = _map.keyAt(_mapIndex);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The INNER JOIN drops any PostTags row whose tagId has no Tags row, so a link to a
        // missing tag adds nothing to any set.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Column 2 is _junction.postId, the third item of the SELECT list, and it is the key
            // that routes each Tag to its post's set. tagId and tagName are columns 0 and 1.
            final int _itemKeyIndex = 2;
            final int _cursorIndexOfTagId = 0;
            final int _cursorIndexOfTagName = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final HashSet<Tag> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Tag _item_1;
                    final int _tmpTagId;
                    _tmpTagId = _cursor.getInt(_cursorIndexOfTagId);
                    final String _tmpTagName;
                    if (_cursor.isNull(_cursorIndexOfTagName)) {
                        _tmpTagName = null;
                    } else {
                        _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
                    }
                    _item_1 = new Tag(_tmpTagId,_tmpTagName);
                    // Each row builds a new Tag. Whether two equal rows collapse into one element
                    // depends on Tag's equals and hashCode.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
