package net.zalrenor.app.data.local.room;

import ads.core.le2;

import room.BaseDatabase;

import app.data.post.AffirmationDao;
import app.data.post.PostDao;
import migration.SchemaMigration;
import sqlite.Database;

public abstract class UTRoomDatabase extends BaseDatabase {

    /**
     * Each migration only adds objects with IF NOT EXISTS, so running a step against a database
     * that already has them does not fail.
     */
    public static final SchemaMigration MIGRATION_1_2 = new SchemaMigration(1, 2) {
        @Override
        public void migrate(Database database) {
            le2.m(database, "database");
            database.execute("CREATE TABLE IF NOT EXISTS `Tags` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL)");
            // The composite primary key lets a post hold a given tag at most once.
            database.execute("CREATE TABLE IF NOT EXISTS `PostTags` (`postId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`postId`, `tagId`))");
        }
    };

    public static final SchemaMigration MIGRATION_2_3 = new SchemaMigration(2, 3) {
        @Override
        public void migrate(Database database) {
            le2.m(database, "database");
            database.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_PostTags_postId_tagId` ON `PostTags` (`postId`, `tagId`)");
            // Lookups by tagId alone cannot use the (postId, tagId) index, so they get their own
            // index.
            database.execute("CREATE INDEX IF NOT EXISTS `index_PostTags_tagId` ON `PostTags` (`tagId`)");
            // Expects a Posts table with postDate to exist already at version 2; no migration here
            // creates it.
            database.execute("CREATE INDEX IF NOT EXISTS `index_Posts_postDate` ON `Posts` (`postDate`)");
        }
    };

    public static final SchemaMigration MIGRATION_3_4 = new SchemaMigration(3, 4) {
        @Override
        public void migrate(Database database) {
            le2.m(database, "database");
            database.execute("CREATE TABLE IF NOT EXISTS `Affirmations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `show` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        }
    };

    public abstract PostDao postDao();

    public abstract AffirmationDao affirmationDao();
}
