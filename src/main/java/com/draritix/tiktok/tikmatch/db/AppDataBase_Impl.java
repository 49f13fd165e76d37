/*
 * Sets up the SQLite side of the song history database. createOpenHelper gives Room a delegate
 * that creates or drops the single SongMetadata table, and on open stores the database and starts
 * invalidation tracking. clearAllTables empties the table and reclaims its space. songMetadataDao
 * hands every caller one lazily built DAO.
 */
package com.draritix.tiktok.tikmatch.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import song.storage.SongMetadataDao;
import song.storage.SongMetadataDaoImpl;

/**
 * Written as Room's annotation processor generates it: schema version 1, one table, SongMetadata,
 * with the columns SongMetadataDaoImpl reads and writes.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * volatile so the unlocked first read in songMetadataDao sees a DAO that another thread has
   * fully built.
   */
  private volatile SongMetadataDao _songMetadataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) is schema version 1, and the two equal hashes after the delegate are the
    // identity and legacy hashes that RoomOpenHelper compares with those stored in an existing
    // database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SongMetadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `artist` TEXT, `album` TEXT, `writer` TEXT, `duration` INTEGER, `playOffsetMs` INTEGER, `artUrl` TEXT, `artThumbUrl` TEXT, `spotifyId` TEXT, `deezerId` TEXT, `youtubeId` TEXT, `itunesId` TEXT, `deezerPreview` TEXT, `spotifyPreview` TEXT, `itunesPreview` TEXT, `itunesOpenUrl` TEXT, `itunesArtistId` TEXT, `spotifyArtistId` TEXT, `deezerArtistId` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SongMetadata`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "776f6b97564b674293bc660f1cab754e", "776f6b97564b674293bc660f1cab754e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so SongMetadata is the only table watched for changes.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "SongMetadata");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SongMetadata`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed: the checkpoint writes the WAL back into the main file, and
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SongMetadataDao songMetadataDao() {
    // The lock is taken only until the DAO exists.
    if (_songMetadataDao != null) {
      return _songMetadataDao;
    }
    synchronized (this) {
      if (_songMetadataDao == null) {
        _songMetadataDao = new SongMetadataDaoImpl(this);
      }
      return _songMetadataDao;
    }
  }
}
