/*
 * Room database for posts and affirmations, stored in ut.db, with hand-written migrations that
 * move an installed database from schema version 1 up to 4. Room chains the steps in order, so a
 * version-1 file runs all three. The DAOs come from Room's generated implementation through the
 * abstract accessors.
 */
package net.zalrenor.app.data.local.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ads.core.le2;

import app.data.post.AffirmationDao;
import app.data.post.PostDao;

public abstract class UTRoomDatabase extends RoomDatabase {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            le2.m(database, "database");
            // tagId is assigned automatically. The composite key in PostTags lets each post-tag
            // pair appear only once.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Tags` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PostTags` (`postId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`postId`, `tagId`))");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            le2.m(database, "database");
            // The tagId index serves lookups by tag alone, which the key led by postId does not
            // cover. The Posts index assumes that table already exists at version 2, because these
            // steps never create it.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PostTags_postId_tagId` ON `PostTags` (`postId`, `tagId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PostTags_tagId` ON `PostTags` (`tagId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Posts_postDate` ON `Posts` (`postDate`)");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            le2.m(database, "database");
            // show is stored as an INTEGER column, the usual SQLite form for a flag.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Affirmations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `show` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        }
    };

    public abstract PostDao postDao();

    public abstract AffirmationDao affirmationDao();

    /** The app's database, ut.db at version 4, reached from an older version through the migrations above. */
    public static UTRoomDatabase build(Context context) {
        // For example, a file at version 2 runs MIGRATION_2_3 and then MIGRATION_3_4.
        return Room.databaseBuilder(context, UTRoomDatabase.class, "ut.db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .build();
    }
}
