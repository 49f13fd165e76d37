/*
 * Implements SongMetadataDao on a RoomDatabase. The constructor builds three statement adapters
 * that hold the insert, delete and update SQL and bind SongMetadata fields to positional
 * parameters. Each write method checks the calling context, opens a transaction and runs one
 * adapter inside it. getOlderThan and getById run a bound query at once and turn cursor rows into
 * new SongMetadata objects, then close the cursor and release the statement. getLatest only
 * prepares its query: the returned LiveData runs it again whenever the SongMetadata table changes.
 */
package song.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every field is final and set in the constructor, so one instance keeps the same database and
 * adapters for its lifetime.
 */
@SuppressWarnings("unchecked")
public final class SongMetadataDaoImpl implements SongMetadataDao {
  /**
   * Every method goes through this database, and all three adapters are created against it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT statement and fills its 22 parameters from an entity.
   */
  public final EntityInsertionAdapter<SongMetadata> __insertionAdapterOfSongMetadata;

  /**
   * Deletes by id alone; none of the other fields of the entity are bound.
   */
  public final EntityDeletionOrUpdateAdapter<SongMetadata> __deletionAdapterOfSongMetadata;

  /**
   * Has the same adapter type as the deletion adapter; only its SQL and its bind method set it
   * apart.
   */
  public final EntityDeletionOrUpdateAdapter<SongMetadata> __updateAdapterOfSongMetadata;

  public SongMetadataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongMetadata = new EntityInsertionAdapter<SongMetadata>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound songId of 0 into SQL NULL, while any other id, such as 42, is
        // inserted as given. OR ABORT makes a constraint conflict fail the statement with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `SongMetadata` (`id`,`title`,`artist`,`album`,`writer`,`duration`,`playOffsetMs`,`artUrl`,`artThumbUrl`,`spotifyId`,`deezerId`,`youtubeId`,`itunesId`,`deezerPreview`,`spotifyPreview`,`itunesPreview`,`itunesOpenUrl`,`itunesArtistId`,`spotifyArtistId`,`deezerArtistId`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SongMetadata entity) {
        // Parameter numbers follow the column list in createQuery: 1 is id, and 21 and 22 are the
        // two timestamps. Adding or moving a column means changing both the SQL and these indices.
        statement.bindLong(1, entity.getSongId());
        // Each nullable field is checked first and bound with bindNull. This way a null value is
        // never passed to bindString or bindLong.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAlbum());
        }
        if (entity.getWriter() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWriter());
        }
        // duration and playOffsetMs are boxed Longs. A null becomes NULL, and any other value is
        // unboxed into bindLong.
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDuration());
        }
        if (entity.getPlayOffsetMs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPlayOffsetMs());
        }
        if (entity.getArtUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getArtUrl());
        }
        if (entity.getArtThumbUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getArtThumbUrl());
        }
        if (entity.getSpotifyId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSpotifyId());
        }
        if (entity.getDeezerId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDeezerId());
        }
        if (entity.getYoutubeId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getYoutubeId());
        }
        if (entity.getItunesId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getItunesId());
        }
        if (entity.getDeezerPreview() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeezerPreview());
        }
        if (entity.getSpotifyPreview() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSpotifyPreview());
        }
        if (entity.getItunesPreview() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getItunesPreview());
        }
        if (entity.getItunesOpenUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getItunesOpenUrl());
        }
        if (entity.getItunesArtistId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getItunesArtistId());
        }
        if (entity.getSpotifyArtistId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSpotifyArtistId());
        }
        if (entity.getDeezerArtistId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDeezerArtistId());
        }
        // The two timestamps are bound without a null check, unlike the fields above. The read
        // methods likewise read them with getLong and no isNull check.
        statement.bindLong(21, entity.getCreateTime());
        statement.bindLong(22, entity.getUpdateTime());
      }
    };
    // Only the id column is matched, so any entity carrying the right songId removes that row,
    // whatever its other fields hold.
    this.__deletionAdapterOfSongMetadata = new EntityDeletionOrUpdateAdapter<SongMetadata>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SongMetadata` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SongMetadata entity) {
        // Binds the single WHERE parameter from getSongId().
        statement.bindLong(1, entity.getSongId());
      }
    };
    // Shares all 22 SET bindings with the insert adapter and adds a 23rd parameter for the WHERE
    // clause.
    this.__updateAdapterOfSongMetadata = new EntityDeletionOrUpdateAdapter<SongMetadata>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, so an update replaces all stored fields with
        // the entity's values. Null fields overwrite existing data with NULL. OR ABORT makes a
        // constraint conflict throw.
        return "UPDATE OR ABORT `SongMetadata` SET `id` = ?,`title` = ?,`artist` = ?,`album` = ?,`writer` = ?,`duration` = ?,`playOffsetMs` = ?,`artUrl` = ?,`artThumbUrl` = ?,`spotifyId` = ?,`deezerId` = ?,`youtubeId` = ?,`itunesId` = ?,`deezerPreview` = ?,`spotifyPreview` = ?,`itunesPreview` = ?,`itunesOpenUrl` = ?,`itunesArtistId` = ?,`spotifyArtistId` = ?,`deezerArtistId` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SongMetadata entity) {
        // Parameters 1 to 22 use the same order and null handling as the insert bind. A change to
        // one bind should be mirrored in the other.
        statement.bindLong(1, entity.getSongId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getArtist() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAlbum());
        }
        if (entity.getWriter() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWriter());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDuration());
        }
        if (entity.getPlayOffsetMs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPlayOffsetMs());
        }
        if (entity.getArtUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getArtUrl());
        }
        if (entity.getArtThumbUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getArtThumbUrl());
        }
        if (entity.getSpotifyId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSpotifyId());
        }
        if (entity.getDeezerId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDeezerId());
        }
        if (entity.getYoutubeId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getYoutubeId());
        }
        if (entity.getItunesId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getItunesId());
        }
        if (entity.getDeezerPreview() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeezerPreview());
        }
        if (entity.getSpotifyPreview() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSpotifyPreview());
        }
        if (entity.getItunesPreview() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getItunesPreview());
        }
        if (entity.getItunesOpenUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getItunesOpenUrl());
        }
        if (entity.getItunesArtistId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getItunesArtistId());
        }
        if (entity.getSpotifyArtistId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSpotifyArtistId());
        }
        if (entity.getDeezerArtistId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getDeezerArtistId());
        }
        statement.bindLong(21, entity.getCreateTime());
        statement.bindLong(22, entity.getUpdateTime());
        // Parameter 23 is the WHERE id. Both it and parameter 1 come from getSongId(), so for
        // songId 7 the statement becomes SET id = 7, ... WHERE id = 7 and the id itself is
        // unchanged.
        statement.bindLong(23, entity.getSongId());
      }
    };
  }

  /**
   * Returns the rowid that SQLite reports for the newly inserted row. With nullif in the SQL, this
   * is how a caller that inserted with songId 0 learns the stored id.
   */
  @Override
  public long insert(final SongMetadata songMetadata) {
    // These three calls run before the try. endTransaction() in the finally runs on every exit,
    // while setTransactionSuccessful() is reached only after binding and execution succeed, so a
    // failure skips it.
    __db.assertNotSuspendingTransaction();
    // Rejects calls from the main thread before any transaction is opened.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSongMetadata.insertAndReturnId(songMetadata);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 0 when no row has the entity's id, and 1 when one does.
   */
  @Override
  public int delete(final SongMetadata songMetadata) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    // Same sequence as insert: setTransactionSuccessful() only after success, endTransaction() on
    // every path.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // _total starts at 0 and receives the single value handle reports for this entity.
      _total += __deletionAdapterOfSongMetadata.handle(songMetadata);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole entity over the row that has the same id and returns nothing.
   */
  @Override
  public void update(final SongMetadata songMetadata) {
    __db.assertNotSuspendingTransaction();
    // Same guard order as insert and delete: the checks run first, then the transaction opens, and
    // endTransaction in the finally always closes it.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The value from handle is discarded, so an update that matches no row goes unreported.
      __updateAdapterOfSongMetadata.handle(songMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The LiveData holds a list with at most one element, the row with the largest createTime, or an
   * empty list when the table has no rows. Rows that tie on createTime come back in whatever order
   * SQLite yields.
   */
  @Override
  public LiveData<List<SongMetadata>> getLatest() {
    // where 1=1 is always true, so the query filters nothing. The ordering and the limit alone
    // decide which row is returned.
    final String _sql = "select * from SongMetadata where 1=1 order by createTime desc limit 1";
    // The second argument is 0 because this SQL has no parameters to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker watches this table name, and any committed change to
        // SongMetadata makes the LiveData run the callable again.
        final String[] _tableNames = {"SongMetadata"};
    // Nothing is queried here. The LiveData returned below decides when the callable runs, and it
    // may run it many times with the same statement.
    final Callable<List<SongMetadata>> _callable = new Callable<List<SongMetadata>>() {
      @Override
      public List<SongMetadata> call() throws Exception {
        // Runs the prepared statement against the database with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws if a column is missing, so a renamed column fails here
          // instead of producing wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "writer");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPlayOffsetMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playOffsetMs");
          final int _cursorIndexOfArtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artUrl");
          final int _cursorIndexOfArtThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artThumbUrl");
          final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
          final int _cursorIndexOfDeezerId = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerId");
          final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
          final int _cursorIndexOfItunesId = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesId");
          final int _cursorIndexOfDeezerPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerPreview");
          final int _cursorIndexOfSpotifyPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyPreview");
          final int _cursorIndexOfItunesPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesPreview");
          final int _cursorIndexOfItunesOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesOpenUrl");
          final int _cursorIndexOfItunesArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesArtistId");
          final int _cursorIndexOfSpotifyArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyArtistId");
          final int _cursorIndexOfDeezerArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerArtistId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // The initial capacity comes from the row count, which is 0 or 1 because of the limit.
          final List<SongMetadata> _result = new ArrayList<SongMetadata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SongMetadata _item;
            final long _tmpSongId;
            // id is read with getLong and no isNull check, so it is treated as always present.
            _tmpSongId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            // Text columns are tested with isNull first, so a SQL NULL becomes a Java null instead
            // of whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpWriter;
            if (_cursor.isNull(_cursorIndexOfWriter)) {
              _tmpWriter = null;
            } else {
              _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
            }
            // Stored as a boxed Long, so a NULL column stays null instead of becoming a number
            // from getLong.
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpPlayOffsetMs;
            if (_cursor.isNull(_cursorIndexOfPlayOffsetMs)) {
              _tmpPlayOffsetMs = null;
            } else {
              _tmpPlayOffsetMs = _cursor.getLong(_cursorIndexOfPlayOffsetMs);
            }
            final String _tmpArtUrl;
            if (_cursor.isNull(_cursorIndexOfArtUrl)) {
              _tmpArtUrl = null;
            } else {
              _tmpArtUrl = _cursor.getString(_cursorIndexOfArtUrl);
            }
            final String _tmpArtThumbUrl;
            if (_cursor.isNull(_cursorIndexOfArtThumbUrl)) {
              _tmpArtThumbUrl = null;
            } else {
              _tmpArtThumbUrl = _cursor.getString(_cursorIndexOfArtThumbUrl);
            }
            final String _tmpSpotifyId;
            if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
              _tmpSpotifyId = null;
            } else {
              _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            }
            final String _tmpDeezerId;
            if (_cursor.isNull(_cursorIndexOfDeezerId)) {
              _tmpDeezerId = null;
            } else {
              _tmpDeezerId = _cursor.getString(_cursorIndexOfDeezerId);
            }
            final String _tmpYoutubeId;
            if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
              _tmpYoutubeId = null;
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
            }
            final String _tmpItunesId;
            if (_cursor.isNull(_cursorIndexOfItunesId)) {
              _tmpItunesId = null;
            } else {
              _tmpItunesId = _cursor.getString(_cursorIndexOfItunesId);
            }
            final String _tmpDeezerPreview;
            if (_cursor.isNull(_cursorIndexOfDeezerPreview)) {
              _tmpDeezerPreview = null;
            } else {
              _tmpDeezerPreview = _cursor.getString(_cursorIndexOfDeezerPreview);
            }
            final String _tmpSpotifyPreview;
            if (_cursor.isNull(_cursorIndexOfSpotifyPreview)) {
              _tmpSpotifyPreview = null;
            } else {
              _tmpSpotifyPreview = _cursor.getString(_cursorIndexOfSpotifyPreview);
            }
            final String _tmpItunesPreview;
            if (_cursor.isNull(_cursorIndexOfItunesPreview)) {
              _tmpItunesPreview = null;
            } else {
              _tmpItunesPreview = _cursor.getString(_cursorIndexOfItunesPreview);
            }
            final String _tmpItunesOpenUrl;
            if (_cursor.isNull(_cursorIndexOfItunesOpenUrl)) {
              _tmpItunesOpenUrl = null;
            } else {
              _tmpItunesOpenUrl = _cursor.getString(_cursorIndexOfItunesOpenUrl);
            }
            final String _tmpItunesArtistId;
            if (_cursor.isNull(_cursorIndexOfItunesArtistId)) {
              _tmpItunesArtistId = null;
            } else {
              _tmpItunesArtistId = _cursor.getString(_cursorIndexOfItunesArtistId);
            }
            final String _tmpSpotifyArtistId;
            if (_cursor.isNull(_cursorIndexOfSpotifyArtistId)) {
              _tmpSpotifyArtistId = null;
            } else {
              _tmpSpotifyArtistId = _cursor.getString(_cursorIndexOfSpotifyArtistId);
            }
            final String _tmpDeezerArtistId;
            if (_cursor.isNull(_cursorIndexOfDeezerArtistId)) {
              _tmpDeezerArtistId = null;
            } else {
              _tmpDeezerArtistId = _cursor.getString(_cursorIndexOfDeezerArtistId);
            }
            // Both timestamps are read without a null check, which matches how they are bound on
            // write.
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // The arguments follow the column order of the table, from id to updateTime. They must
            // line up with the parameter order of the SongMetadata constructor, since many
            // neighbours share a type and a swap would still compile.
            _item = new SongMetadata(_tmpSongId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpWriter,_tmpDuration,_tmpPlayOffsetMs,_tmpArtUrl,_tmpArtThumbUrl,_tmpSpotifyId,_tmpDeezerId,_tmpYoutubeId,_tmpItunesId,_tmpDeezerPreview,_tmpSpotifyPreview,_tmpItunesPreview,_tmpItunesOpenUrl,_tmpItunesArtistId,_tmpSpotifyArtistId,_tmpDeezerArtistId,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept, because the same
          // callable and statement serve every later run.
          _cursor.close();
        }
      }

      // The shared statement is released only when the callable itself is collected, since no
      // single run owns it.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // The false argument means the callable runs without a surrounding transaction. Each run
    // queries the table once and delivers the new list to observers.
    return __db.getInvalidationTracker().createLiveData(_tableNames, false, _callable);
  }

  /**
   * Returns up to 100 rows whose createTime is strictly below the argument, newest first. With
   * rows at 999, 1000 and 500 and an argument of 1000, the result is [999, 500]; 1000 is left out
   * because the comparison is strict.
   */
  @Override
  public List<SongMetadata> getOlderThan(final long createTimeBefore) {
    final String _sql = "select * from SongMetadata where createTime<? order by createTime desc limit 100";
    // One parameter slot is reserved, for the createTime bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL parameters are numbered from 1, so the only placeholder sits at index 1.
    _statement.bindLong(_argIndex, createTimeBefore);
    // Unlike the write methods, this read has no main-thread check and no explicit transaction. It
    // runs a single query on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously here, unlike getLatest, which defers its work to LiveData.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookup by name as in getLatest. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "writer");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayOffsetMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playOffsetMs");
      final int _cursorIndexOfArtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artUrl");
      final int _cursorIndexOfArtThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artThumbUrl");
      final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
      final int _cursorIndexOfDeezerId = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerId");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
      final int _cursorIndexOfItunesId = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesId");
      final int _cursorIndexOfDeezerPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerPreview");
      final int _cursorIndexOfSpotifyPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyPreview");
      final int _cursorIndexOfItunesPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesPreview");
      final int _cursorIndexOfItunesOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesOpenUrl");
      final int _cursorIndexOfItunesArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesArtistId");
      final int _cursorIndexOfSpotifyArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyArtistId");
      final int _cursorIndexOfDeezerArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerArtistId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The capacity is the row count reported by the cursor, which the limit keeps at or below
      // 100.
      final List<SongMetadata> _result = new ArrayList<SongMetadata>(_cursor.getCount());
      // Each row becomes a new SongMetadata object, and the list keeps the descending createTime
      // order of the query.
      while (_cursor.moveToNext()) {
        final SongMetadata _item;
        final long _tmpSongId;
        // id, createTime and updateTime are read directly. Every other column goes through an
        // isNull check before it is read.
        _tmpSongId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpWriter;
        if (_cursor.isNull(_cursorIndexOfWriter)) {
          _tmpWriter = null;
        } else {
          _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
        }
        // duration and playOffsetMs keep NULL as a null Long, so callers can tell a missing value
        // from zero.
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpPlayOffsetMs;
        if (_cursor.isNull(_cursorIndexOfPlayOffsetMs)) {
          _tmpPlayOffsetMs = null;
        } else {
          _tmpPlayOffsetMs = _cursor.getLong(_cursorIndexOfPlayOffsetMs);
        }
        final String _tmpArtUrl;
        if (_cursor.isNull(_cursorIndexOfArtUrl)) {
          _tmpArtUrl = null;
        } else {
          _tmpArtUrl = _cursor.getString(_cursorIndexOfArtUrl);
        }
        final String _tmpArtThumbUrl;
        if (_cursor.isNull(_cursorIndexOfArtThumbUrl)) {
          _tmpArtThumbUrl = null;
        } else {
          _tmpArtThumbUrl = _cursor.getString(_cursorIndexOfArtThumbUrl);
        }
        final String _tmpSpotifyId;
        if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
          _tmpSpotifyId = null;
        } else {
          _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
        }
        final String _tmpDeezerId;
        if (_cursor.isNull(_cursorIndexOfDeezerId)) {
          _tmpDeezerId = null;
        } else {
          _tmpDeezerId = _cursor.getString(_cursorIndexOfDeezerId);
        }
        final String _tmpYoutubeId;
        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
          _tmpYoutubeId = null;
        } else {
          _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
        }
        final String _tmpItunesId;
        if (_cursor.isNull(_cursorIndexOfItunesId)) {
          _tmpItunesId = null;
        } else {
          _tmpItunesId = _cursor.getString(_cursorIndexOfItunesId);
        }
        final String _tmpDeezerPreview;
        if (_cursor.isNull(_cursorIndexOfDeezerPreview)) {
          _tmpDeezerPreview = null;
        } else {
          _tmpDeezerPreview = _cursor.getString(_cursorIndexOfDeezerPreview);
        }
        final String _tmpSpotifyPreview;
        if (_cursor.isNull(_cursorIndexOfSpotifyPreview)) {
          _tmpSpotifyPreview = null;
        } else {
          _tmpSpotifyPreview = _cursor.getString(_cursorIndexOfSpotifyPreview);
        }
        final String _tmpItunesPreview;
        if (_cursor.isNull(_cursorIndexOfItunesPreview)) {
          _tmpItunesPreview = null;
        } else {
          _tmpItunesPreview = _cursor.getString(_cursorIndexOfItunesPreview);
        }
        final String _tmpItunesOpenUrl;
        if (_cursor.isNull(_cursorIndexOfItunesOpenUrl)) {
          _tmpItunesOpenUrl = null;
        } else {
          _tmpItunesOpenUrl = _cursor.getString(_cursorIndexOfItunesOpenUrl);
        }
        final String _tmpItunesArtistId;
        if (_cursor.isNull(_cursorIndexOfItunesArtistId)) {
          _tmpItunesArtistId = null;
        } else {
          _tmpItunesArtistId = _cursor.getString(_cursorIndexOfItunesArtistId);
        }
        final String _tmpSpotifyArtistId;
        if (_cursor.isNull(_cursorIndexOfSpotifyArtistId)) {
          _tmpSpotifyArtistId = null;
        } else {
          _tmpSpotifyArtistId = _cursor.getString(_cursorIndexOfSpotifyArtistId);
        }
        final String _tmpDeezerArtistId;
        if (_cursor.isNull(_cursorIndexOfDeezerArtistId)) {
          _tmpDeezerArtistId = null;
        } else {
          _tmpDeezerArtistId = _cursor.getString(_cursorIndexOfDeezerArtistId);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        // The constructor arguments are in the same order as in getLatest and getById, and any
        // change to SongMetadata's constructor must reach all three.
        _item = new SongMetadata(_tmpSongId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpWriter,_tmpDuration,_tmpPlayOffsetMs,_tmpArtUrl,_tmpArtThumbUrl,_tmpSpotifyId,_tmpDeezerId,_tmpYoutubeId,_tmpItunesId,_tmpDeezerPreview,_tmpSpotifyPreview,_tmpItunesPreview,_tmpItunesOpenUrl,_tmpItunesArtistId,_tmpSpotifyArtistId,_tmpDeezerArtistId,_tmpCreateTime,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps sit in the finally, so the cursor is closed and the statement is released even
      // when reading a row throws.
      _cursor.close();
      // After release the statement goes back to Room and must not be used again by this method.
      _statement.release();
    }
  }

  /**
   * Looks up one row by its primary id and returns null when no row has that id.
   */
  @Override
  public SongMetadata getById(final long songId) {
    // id is matched exactly, so at most one row is expected. Only the first row is read in any
    // case.
    final String _sql = "select * from SongMetadata where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound songId fills the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, songId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved even when no row matches, so a schema mismatch throws here
      // rather than returning null.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfWriter = CursorUtil.getColumnIndexOrThrow(_cursor, "writer");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPlayOffsetMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playOffsetMs");
      final int _cursorIndexOfArtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artUrl");
      final int _cursorIndexOfArtThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artThumbUrl");
      final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
      final int _cursorIndexOfDeezerId = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerId");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
      final int _cursorIndexOfItunesId = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesId");
      final int _cursorIndexOfDeezerPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerPreview");
      final int _cursorIndexOfSpotifyPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyPreview");
      final int _cursorIndexOfItunesPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesPreview");
      final int _cursorIndexOfItunesOpenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesOpenUrl");
      final int _cursorIndexOfItunesArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "itunesArtistId");
      final int _cursorIndexOfSpotifyArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyArtistId");
      final int _cursorIndexOfDeezerArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "deezerArtistId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final SongMetadata _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below. Any
      // rows after the first are never looked at.
      if (_cursor.moveToFirst()) {
        final long _tmpSongId;
        // Reads the row with the same null rules as the list queries: id and timestamps come
        // straight from getLong, and the other columns are checked with isNull first.
        _tmpSongId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpWriter;
        if (_cursor.isNull(_cursorIndexOfWriter)) {
          _tmpWriter = null;
        } else {
          _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        // A NULL playOffsetMs stays null here instead of turning into 0.
        final Long _tmpPlayOffsetMs;
        if (_cursor.isNull(_cursorIndexOfPlayOffsetMs)) {
          _tmpPlayOffsetMs = null;
        } else {
          _tmpPlayOffsetMs = _cursor.getLong(_cursorIndexOfPlayOffsetMs);
        }
        final String _tmpArtUrl;
        if (_cursor.isNull(_cursorIndexOfArtUrl)) {
          _tmpArtUrl = null;
        } else {
          _tmpArtUrl = _cursor.getString(_cursorIndexOfArtUrl);
        }
        final String _tmpArtThumbUrl;
        if (_cursor.isNull(_cursorIndexOfArtThumbUrl)) {
          _tmpArtThumbUrl = null;
        } else {
          _tmpArtThumbUrl = _cursor.getString(_cursorIndexOfArtThumbUrl);
        }
        final String _tmpSpotifyId;
        if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
          _tmpSpotifyId = null;
        } else {
          _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
        }
        final String _tmpDeezerId;
        if (_cursor.isNull(_cursorIndexOfDeezerId)) {
          _tmpDeezerId = null;
        } else {
          _tmpDeezerId = _cursor.getString(_cursorIndexOfDeezerId);
        }
        final String _tmpYoutubeId;
        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
          _tmpYoutubeId = null;
        } else {
          _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
        }
        final String _tmpItunesId;
        if (_cursor.isNull(_cursorIndexOfItunesId)) {
          _tmpItunesId = null;
        } else {
          _tmpItunesId = _cursor.getString(_cursorIndexOfItunesId);
        }
        final String _tmpDeezerPreview;
        if (_cursor.isNull(_cursorIndexOfDeezerPreview)) {
          _tmpDeezerPreview = null;
        } else {
          _tmpDeezerPreview = _cursor.getString(_cursorIndexOfDeezerPreview);
        }
        final String _tmpSpotifyPreview;
        if (_cursor.isNull(_cursorIndexOfSpotifyPreview)) {
          _tmpSpotifyPreview = null;
        } else {
          _tmpSpotifyPreview = _cursor.getString(_cursorIndexOfSpotifyPreview);
        }
        final String _tmpItunesPreview;
        if (_cursor.isNull(_cursorIndexOfItunesPreview)) {
          _tmpItunesPreview = null;
        } else {
          _tmpItunesPreview = _cursor.getString(_cursorIndexOfItunesPreview);
        }
        final String _tmpItunesOpenUrl;
        if (_cursor.isNull(_cursorIndexOfItunesOpenUrl)) {
          _tmpItunesOpenUrl = null;
        } else {
          _tmpItunesOpenUrl = _cursor.getString(_cursorIndexOfItunesOpenUrl);
        }
        final String _tmpItunesArtistId;
        if (_cursor.isNull(_cursorIndexOfItunesArtistId)) {
          _tmpItunesArtistId = null;
        } else {
          _tmpItunesArtistId = _cursor.getString(_cursorIndexOfItunesArtistId);
        }
        final String _tmpSpotifyArtistId;
        if (_cursor.isNull(_cursorIndexOfSpotifyArtistId)) {
          _tmpSpotifyArtistId = null;
        } else {
          _tmpSpotifyArtistId = _cursor.getString(_cursorIndexOfSpotifyArtistId);
        }
        final String _tmpDeezerArtistId;
        if (_cursor.isNull(_cursorIndexOfDeezerArtistId)) {
          _tmpDeezerArtistId = null;
        } else {
          _tmpDeezerArtistId = _cursor.getString(_cursorIndexOfDeezerArtistId);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        // The arguments follow the same order as in the list queries, matching SongMetadata's
        // constructor.
        _result = new SongMetadata(_tmpSongId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpWriter,_tmpDuration,_tmpPlayOffsetMs,_tmpArtUrl,_tmpArtThumbUrl,_tmpSpotifyId,_tmpDeezerId,_tmpYoutubeId,_tmpItunesId,_tmpDeezerPreview,_tmpSpotifyPreview,_tmpItunesPreview,_tmpItunesOpenUrl,_tmpItunesArtistId,_tmpSpotifyArtistId,_tmpDeezerArtistId,_tmpCreateTime,_tmpUpdateTime);
      } else {
        // A missing id gives null, not an exception, so callers must check the result before using
        // it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }
}
