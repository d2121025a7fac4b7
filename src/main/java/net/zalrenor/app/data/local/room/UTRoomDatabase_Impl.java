/*
 * Defines the SQLite schema behind UTRoomDatabase and hands out its two DAOs. createOpenHelper
 * installs a RoomOpenHelper delegate that creates the five tables on a fresh database, checks that
 * the tables on disk match the expected columns and indices, and wires the invalidation tracker
 * and registered callbacks when the database opens. PostDao and AffirmationDao are created lazily,
 * at most once per database object, and receive this object as their database. clearAllTables and
 * createInvalidationTracker name the same five tables, so a table added to the schema has to
 * appear in each of these places.
 */
package net.zalrenor.app.data.local.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.data.post.AffirmationDao;
import app.data.post.AffirmationDaoImpl;
import app.data.post.PostDao;
import app.data.post.PostDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database class. The SQL in createAllTables, the expectations in onValidateSchema and
 * the two schema hashes passed to RoomOpenHelper all describe one schema, so changing a table
 * means changing all of them together or opening the database fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UTRoomDatabase_Impl extends UTRoomDatabase {
  // Lazily set by postDao(). It is volatile so the unlocked fast-path read sees a fully published
  // instance written by another thread.
  public volatile PostDao postDao;

  // Lazily set by affirmationDao(), with the same volatile publication rule as postDao.
  public volatile AffirmationDao affirmationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate's argument 4 is the schema version; the two strings after the delegate are the
    // identity hashes the helper compares with the one stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is NOT NULL. Each AUTOINCREMENT key makes SQLite record the highest id used
        // in sqlite_sequence, so ids are not reused even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Posts` (`postId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mood` INTEGER NOT NULL, `moodIconSet` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `postDate` INTEGER NOT NULL, `editDate` INTEGER NOT NULL, `font` TEXT NOT NULL, `fontSize` REAL NOT NULL, `background` TEXT NOT NULL, `textColor` INTEGER NOT NULL)");
        // Non-unique index so queries that filter or sort Posts by postDate avoid a full table
        // scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Posts_postDate` ON `Posts` (`postDate`)");
        // belongToPostId is a plain integer with no foreign key, so the database neither checks
        // that the post exists nor deletes media when its post is removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Medias` (`mediaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `belongToPostId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `mediaName` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tags` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL)");
        // The composite primary key rejects a second row with the same postId and tagId pair. For
        // example, inserting (3, 7) twice fails on the second insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PostTags` (`postId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`postId`, `tagId`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PostTags_postId_tagId` ON `PostTags` (`postId`, `tagId`)");
        // The composite index leads with postId, so this separate index serves lookups by tagId
        // alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PostTags_tagId` ON `PostTags` (`tagId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Affirmations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `show` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        // Bookkeeping table that holds the schema identity hash read back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so running this again
        // overwrites the hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70b82474bb6529bbf8ec804fbee5e667')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Posts`");
        db.execSQL("DROP TABLE IF EXISTS `Medias`");
        db.execSQL("DROP TABLE IF EXISTS `Tags`");
        db.execSQL("DROP TABLE IF EXISTS `PostTags`");
        db.execSQL("DROP TABLE IF EXISTS `Affirmations`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is initialised and callbacks run, so the open
        // database is already reachable through this instance while they work.
        mDatabase = db;
        // Sets up the tracking the InvalidationTracker needs on this connection before any
        // callback's onOpen can touch the tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers through DBUtil once migrations finish. None of
        // the tables here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, SQL type, not-null flag, primary-key position (0 when not
        // part of the key), default value and origin. Here postId is the single key column at
        // position 1.
        _columnsPosts.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("mood", new TableInfo.Column("mood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("moodIconSet", new TableInfo.Column("moodIconSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("postDate", new TableInfo.Column("postDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("editDate", new TableInfo.Column("editDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("font", new TableInfo.Column("font", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("fontSize", new TableInfo.Column("fontSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosts.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(1);
        // Must match the index created in createAllTables by name, uniqueness, columns and ASC
        // order, or validation fails.
        _indicesPosts.add(new TableInfo.Index("index_Posts_postDate", false, Arrays.asList("postDate"), Arrays.asList("ASC")));
        final TableInfo _infoPosts = new TableInfo("Posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final TableInfo _existingPosts = TableInfo.read(db, "Posts");
        if (!_infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "Posts(net.zalrenor.app.domain.models.Post).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        final HashMap<String, TableInfo.Column> _columnsMedias = new HashMap<String, TableInfo.Column>(4);
        _columnsMedias.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("belongToPostId", new TableInfo.Column("belongToPostId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("mediaName", new TableInfo.Column("mediaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedias = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedias = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedias = new TableInfo("Medias", _columnsMedias, _foreignKeysMedias, _indicesMedias);
        final TableInfo _existingMedias = TableInfo.read(db, "Medias");
        if (!_infoMedias.equals(_existingMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "Medias(net.zalrenor.app.domain.models.PostMedia).\n"
                  + " Expected:\n" + _infoMedias + "\n"
                  + " Found:\n" + _existingMedias);
        }
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(2);
        _columnsTags.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("Tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(db, "Tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "Tags(net.zalrenor.app.domain.models.Tag).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        final HashMap<String, TableInfo.Column> _columnsPostTags = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 mirror PRIMARY KEY(postId, tagId). Swapping them would describe a
        // key ordered (tagId, postId) and fail against the created table.
        _columnsPostTags.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostTags.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostTags = new HashSet<TableInfo.Index>(2);
        // Marked unique (true), matching CREATE UNIQUE INDEX, while the tagId index below is
        // non-unique (false).
        _indicesPostTags.add(new TableInfo.Index("index_PostTags_postId_tagId", true, Arrays.asList("postId", "tagId"), Arrays.asList("ASC", "ASC")));
        _indicesPostTags.add(new TableInfo.Index("index_PostTags_tagId", false, Arrays.asList("tagId"), Arrays.asList("ASC")));
        final TableInfo _infoPostTags = new TableInfo("PostTags", _columnsPostTags, _foreignKeysPostTags, _indicesPostTags);
        final TableInfo _existingPostTags = TableInfo.read(db, "PostTags");
        if (!_infoPostTags.equals(_existingPostTags)) {
          return new RoomOpenHelper.ValidationResult(false, "PostTags(net.zalrenor.app.domain.models.PostTag).\n"
                  + " Expected:\n" + _infoPostTags + "\n"
                  + " Found:\n" + _existingPostTags);
        }
        final HashMap<String, TableInfo.Column> _columnsAffirmations = new HashMap<String, TableInfo.Column>(3);
        _columnsAffirmations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmations.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmations.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffirmations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffirmations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffirmations = new TableInfo("Affirmations", _columnsAffirmations, _foreignKeysAffirmations, _indicesAffirmations);
        final TableInfo _existingAffirmations = TableInfo.read(db, "Affirmations");
        if (!_infoAffirmations.equals(_existingAffirmations)) {
          return new RoomOpenHelper.ValidationResult(false, "Affirmations(net.zalrenor.app.domain.models.Affirmation).\n"
                  + " Expected:\n" + _infoAffirmations + "\n"
                  + " Found:\n" + _existingAffirmations);
        }
        // Reached only when all five tables matched their expectations.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "70b82474bb6529bbf8ec804fbee5e667", "fd3a445a79263bf55ed4ff3805b6e2bc");
    // The open helper gets the context, the database name and the RoomOpenHelper as its callback,
    // so table creation, migration and validation run through the delegate above when the
    // factory's helper opens the file.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction in the finally block rolls every table back, so the tables
      // are never left partly cleared.
      super.beginTransaction();
      // DELETE removes rows but leaves tables, indices and the sqlite_sequence counters in place,
      // so new rows keep receiving ids above the old maximum.
      _db.execSQL("DELETE FROM `Posts`");
      _db.execSQL("DELETE FROM `Medias`");
      _db.execSQL("DELETE FROM `Tags`");
      _db.execSQL("DELETE FROM `PostTags`");
      _db.execSQL("DELETE FROM `Affirmations`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views; only the
    // five named base tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Posts","Medias","Tags","PostTags","Affirmations");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so each is mapped to an empty list.
    _typeConvertersMap.put(PostDao.class, Collections.emptyList());
    _typeConvertersMap.put(AffirmationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list; the schema declares no automatic migrations.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public AffirmationDao affirmationDao() {
    // Double-checked locking. The unlocked read of the volatile field returns quickly once the DAO
    // exists, and the second check inside the lock stops two threads from each creating an
    // instance.
    if (affirmationDao != null) {
      return affirmationDao;
    } else {
      synchronized(this) {
        if(affirmationDao == null) {
          affirmationDao = new AffirmationDaoImpl(this);
        }
        return affirmationDao;
      }
    }
  }

  @Override
  public PostDao postDao() {
    // Same double-checked scheme as affirmationDao, locking on the same object, so the two getters
    // can briefly wait on each other but each DAO is created at most once.
    if (postDao != null) {
      return postDao;
    } else {
      synchronized(this) {
        if(postDao == null) {
          postDao = new PostDaoImpl(this);
        }
        return postDao;
      }
    }
  }
}
