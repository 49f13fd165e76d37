package song.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.listeners.c0_2;
import app.listeners.e0_2;
import app.listeners.f0_2;
import app.listeners.m_2;
import app.listeners.n_2;
import app.listeners.r_2;

import u1.e_2;

/**
 * Each adapter is built once in the constructor and reused by every call. The 22 columns appear in
 * the same order in the insert SQL, the update SQL, the bind positions and the SongMetadata
 * constructor calls. A new column has to be added in each of these places.
 */
@SuppressWarnings("unchecked")
public final class SongMetadataDaoImpl implements SongMetadataDao {
  public final c0_2 __db;

  public final n_2<SongMetadata> __insertionAdapterOfSongMetadata;

  public final m_2<SongMetadata> __deletionAdapterOfSongMetadata;

  public final m_2<SongMetadata> __updateAdapterOfSongMetadata;

  public SongMetadataDaoImpl(final c0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongMetadata = new n_2<SongMetadata>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) stores a songId of 0 as NULL, so SQLite assigns a fresh id. Any other id is
        // kept as given, and a clash with an existing row aborts the statement and throws.
        return "INSERT OR ABORT INTO `SongMetadata` (`id`,`title`,`artist`,`album`,`writer`,`duration`,`playOffsetMs`,`artUrl`,`artThumbUrl`,`spotifyId`,`deezerId`,`youtubeId`,`itunesId`,`deezerPreview`,`spotifyPreview`,`itunesPreview`,`itunesOpenUrl`,`itunesArtistId`,`spotifyArtistId`,`deezerArtistId`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final e_2 statement, final SongMetadata entity) {
        // Bind positions follow the column list above: 1 is id, 2 to 20 are the nullable fields in
        // order, and 21 and 22 are createTime and updateTime. The id is bound without a null
        // branch.
        statement.Z(1, entity.getSongId());
        // Every nullable field takes its own branch when null, so the non-null bind is never
        // handed null.
        if (entity.getTitle() == null) {
          statement.A(2);
        } else {
          statement.p(2, entity.getTitle());
        }
        if (entity.getArtist() == null) {
          statement.A(3);
        } else {
          statement.p(3, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.A(4);
        } else {
          statement.p(4, entity.getAlbum());
        }
        if (entity.getWriter() == null) {
          statement.A(5);
        } else {
          statement.p(5, entity.getWriter());
        }
        if (entity.getDuration() == null) {
          statement.A(6);
        } else {
          // getDuration() is unboxed only here, after the null check. Binding it without that
          // check would throw a NullPointerException for a missing duration.
          statement.Z(6, entity.getDuration());
        }
        if (entity.getPlayOffsetMs() == null) {
          statement.A(7);
        } else {
          statement.Z(7, entity.getPlayOffsetMs());
        }
        if (entity.getArtUrl() == null) {
          statement.A(8);
        } else {
          statement.p(8, entity.getArtUrl());
        }
        if (entity.getArtThumbUrl() == null) {
          statement.A(9);
        } else {
          statement.p(9, entity.getArtThumbUrl());
        }
        if (entity.getSpotifyId() == null) {
          statement.A(10);
        } else {
          statement.p(10, entity.getSpotifyId());
        }
        if (entity.getDeezerId() == null) {
          statement.A(11);
        } else {
          statement.p(11, entity.getDeezerId());
        }
        if (entity.getYoutubeId() == null) {
          statement.A(12);
        } else {
          statement.p(12, entity.getYoutubeId());
        }
        if (entity.getItunesId() == null) {
          statement.A(13);
        } else {
          statement.p(13, entity.getItunesId());
        }
        if (entity.getDeezerPreview() == null) {
          statement.A(14);
        } else {
          statement.p(14, entity.getDeezerPreview());
        }
        if (entity.getSpotifyPreview() == null) {
          statement.A(15);
        } else {
          statement.p(15, entity.getSpotifyPreview());
        }
        if (entity.getItunesPreview() == null) {
          statement.A(16);
        } else {
          statement.p(16, entity.getItunesPreview());
        }
        if (entity.getItunesOpenUrl() == null) {
          statement.A(17);
        } else {
          statement.p(17, entity.getItunesOpenUrl());
        }
        if (entity.getItunesArtistId() == null) {
          statement.A(18);
        } else {
          statement.p(18, entity.getItunesArtistId());
        }
        if (entity.getSpotifyArtistId() == null) {
          statement.A(19);
        } else {
          statement.p(19, entity.getSpotifyArtistId());
        }
        if (entity.getDeezerArtistId() == null) {
          statement.A(20);
        } else {
          statement.p(20, entity.getDeezerArtistId());
        }
        // createTime and updateTime have no null branch and are always written.
        statement.Z(21, entity.getCreateTime());
        statement.Z(22, entity.getUpdateTime());
      }
    };
    this.__deletionAdapterOfSongMetadata = new m_2<SongMetadata>(__db) {
      @Override
      public String c() {
        // Rows are matched on id alone. No other field of the passed entity affects which row is
        // deleted.
        return "DELETE FROM `SongMetadata` WHERE `id` = ?";
      }

      @Override
      public void e(final e_2 statement, final SongMetadata entity) {
        statement.Z(1, entity.getSongId());
      }
    };
    this.__updateAdapterOfSongMetadata = new m_2<SongMetadata>(__db) {
      @Override
      public String c() {
        // Every column is written, id included. Fields left null on the entity overwrite stored
        // values with NULL rather than keeping them.
        return "UPDATE OR ABORT `SongMetadata` SET `id` = ?,`title` = ?,`artist` = ?,`album` = ?,`writer` = ?,`duration` = ?,`playOffsetMs` = ?,`artUrl` = ?,`artThumbUrl` = ?,`spotifyId` = ?,`deezerId` = ?,`youtubeId` = ?,`itunesId` = ?,`deezerPreview` = ?,`spotifyPreview` = ?,`itunesPreview` = ?,`itunesOpenUrl` = ?,`itunesArtistId` = ?,`spotifyArtistId` = ?,`deezerArtistId` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void e(final e_2 statement, final SongMetadata entity) {
        // Positions 1 to 22 follow the SET list in order, the same layout the insert uses.
        statement.Z(1, entity.getSongId());
        if (entity.getTitle() == null) {
          statement.A(2);
        } else {
          statement.p(2, entity.getTitle());
        }
        if (entity.getArtist() == null) {
          statement.A(3);
        } else {
          statement.p(3, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.A(4);
        } else {
          statement.p(4, entity.getAlbum());
        }
        if (entity.getWriter() == null) {
          statement.A(5);
        } else {
          statement.p(5, entity.getWriter());
        }
        if (entity.getDuration() == null) {
          statement.A(6);
        } else {
          statement.Z(6, entity.getDuration());
        }
        if (entity.getPlayOffsetMs() == null) {
          statement.A(7);
        } else {
          statement.Z(7, entity.getPlayOffsetMs());
        }
        if (entity.getArtUrl() == null) {
          statement.A(8);
        } else {
          statement.p(8, entity.getArtUrl());
        }
        if (entity.getArtThumbUrl() == null) {
          statement.A(9);
        } else {
          statement.p(9, entity.getArtThumbUrl());
        }
        if (entity.getSpotifyId() == null) {
          statement.A(10);
        } else {
          statement.p(10, entity.getSpotifyId());
        }
        if (entity.getDeezerId() == null) {
          statement.A(11);
        } else {
          statement.p(11, entity.getDeezerId());
        }
        if (entity.getYoutubeId() == null) {
          statement.A(12);
        } else {
          statement.p(12, entity.getYoutubeId());
        }
        if (entity.getItunesId() == null) {
          statement.A(13);
        } else {
          statement.p(13, entity.getItunesId());
        }
        if (entity.getDeezerPreview() == null) {
          statement.A(14);
        } else {
          statement.p(14, entity.getDeezerPreview());
        }
        if (entity.getSpotifyPreview() == null) {
          statement.A(15);
        } else {
          statement.p(15, entity.getSpotifyPreview());
        }
        if (entity.getItunesPreview() == null) {
          statement.A(16);
        } else {
          statement.p(16, entity.getItunesPreview());
        }
        if (entity.getItunesOpenUrl() == null) {
          statement.A(17);
        } else {
          statement.p(17, entity.getItunesOpenUrl());
        }
        if (entity.getItunesArtistId() == null) {
          statement.A(18);
        } else {
          statement.p(18, entity.getItunesArtistId());
        }
        if (entity.getSpotifyArtistId() == null) {
          statement.A(19);
        } else {
          statement.p(19, entity.getSpotifyArtistId());
        }
        if (entity.getDeezerArtistId() == null) {
          statement.A(20);
        } else {
          statement.p(20, entity.getDeezerArtistId());
        }
        statement.Z(21, entity.getCreateTime());
        statement.Z(22, entity.getUpdateTime());
        // Position 23 is the WHERE id. It must carry the same id as position 1, or the matched
        // row's id would be rewritten to a different value.
        statement.Z(23, entity.getSongId());
      }
    };
  }

  @Override
  public long insert(final SongMetadata songMetadata) {
    // These three calls run before the try. h() in the finally runs on every exit, while l() is
    // reached only after binding and execution succeed, so a failure skips l().
    __db.b();
    __db.a();
    __db.g();
    try {
      final n_2<SongMetadata> _adapter = __insertionAdapterOfSongMetadata;
      final e_2 _stmt = _adapter.a();
      final long _result;
      try {
        // Binding and execution share one try, so d(_stmt) runs on any failure before the
        // exception goes on unchanged.
        _adapter.e(_stmt, songMetadata);
        _result = _stmt.n0();
      } catch (Throwable e) {
        _adapter.d(_stmt);
        // Rethrowing a Throwable compiles here because nothing in the try declares a checked
        // exception.
        throw e;
      }
      // hand the shared insert statement back to the adapter
      if (_stmt == _adapter.c) {
        _adapter.a.set(false);
      }
      __db.l();
      return _result;
    } finally {
      __db.h();
    }
  }

  @Override
  public int delete(final SongMetadata songMetadata) {
    __db.b();
    int _total = 0;
    // Same sequence as insert: l() only after success, h() on every path.
    __db.a();
    __db.g();
    try {
      // _total starts at 0 and receives the single value f reports for this entity.
      _total += __deletionAdapterOfSongMetadata.f(songMetadata);
      __db.l();
      return _total;
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(final SongMetadata songMetadata) {
    __db.b();
    __db.a();
    __db.g();
    try {
      // The value from f is discarded, so an update that matches no row goes unreported.
      __updateAdapterOfSongMetadata.f(songMetadata);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public LiveData<List<SongMetadata>> getLatest() {
    // 1=1 is always true. With limit 1 the list holds zero or one row, the largest createTime. If
    // several rows share that createTime, any one of them may be returned.
    final String _sql = "select * from SongMetadata where 1=1 order by createTime desc limit 1";
    final e0_2 _statement = e0_2.a(_sql, 0);
    final r_2 _tracker = __db.e;
    final String[] _tableNames = {"SongMetadata"};
    final Callable<List<SongMetadata>> _callable = new Callable<List<SongMetadata>>() {
      @Override
      public List<SongMetadata> call() throws Exception {
        // The cursor is closed in the finally even when mapping a row throws. The statement is not
        // released here; the callable keeps it for later calls.
        final Cursor _cursor = r1.c_2.b(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order returned by select * does
          // not matter.
          final int _cursorIndexOfId = r1.b_2.a(_cursor, "id");
          final int _cursorIndexOfTitle = r1.b_2.a(_cursor, "title");
          final int _cursorIndexOfArtist = r1.b_2.a(_cursor, "artist");
          final int _cursorIndexOfAlbum = r1.b_2.a(_cursor, "album");
          final int _cursorIndexOfWriter = r1.b_2.a(_cursor, "writer");
          final int _cursorIndexOfDuration = r1.b_2.a(_cursor, "duration");
          final int _cursorIndexOfPlayOffsetMs = r1.b_2.a(_cursor, "playOffsetMs");
          final int _cursorIndexOfArtUrl = r1.b_2.a(_cursor, "artUrl");
          final int _cursorIndexOfArtThumbUrl = r1.b_2.a(_cursor, "artThumbUrl");
          final int _cursorIndexOfSpotifyId = r1.b_2.a(_cursor, "spotifyId");
          final int _cursorIndexOfDeezerId = r1.b_2.a(_cursor, "deezerId");
          final int _cursorIndexOfYoutubeId = r1.b_2.a(_cursor, "youtubeId");
          final int _cursorIndexOfItunesId = r1.b_2.a(_cursor, "itunesId");
          final int _cursorIndexOfDeezerPreview = r1.b_2.a(_cursor, "deezerPreview");
          final int _cursorIndexOfSpotifyPreview = r1.b_2.a(_cursor, "spotifyPreview");
          final int _cursorIndexOfItunesPreview = r1.b_2.a(_cursor, "itunesPreview");
          final int _cursorIndexOfItunesOpenUrl = r1.b_2.a(_cursor, "itunesOpenUrl");
          final int _cursorIndexOfItunesArtistId = r1.b_2.a(_cursor, "itunesArtistId");
          final int _cursorIndexOfSpotifyArtistId = r1.b_2.a(_cursor, "spotifyArtistId");
          final int _cursorIndexOfDeezerArtistId = r1.b_2.a(_cursor, "deezerArtistId");
          final int _cursorIndexOfCreateTime = r1.b_2.a(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = r1.b_2.a(_cursor, "updateTime");
          // The list is sized to the row count up front. Here that is at most 1 because of limit
          // 1.
          final List<SongMetadata> _result = new ArrayList<SongMetadata>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SongMetadata _item;
            final long _tmpSongId;
            // id, createTime and updateTime are read as primitive longs with no isNull check,
            // unlike the other columns.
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
            // Duration and play offset stay boxed, and isNull keeps a missing value as null
            // instead of turning it into 0.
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
            _item = new SongMetadata(_tmpSongId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpWriter,_tmpDuration,_tmpPlayOffsetMs,_tmpArtUrl,_tmpArtThumbUrl,_tmpSpotifyId,_tmpDeezerId,_tmpYoutubeId,_tmpItunesId,_tmpDeezerPreview,_tmpSpotifyPreview,_tmpItunesPreview,_tmpItunesOpenUrl,_tmpItunesArtistId,_tmpSpotifyArtistId,_tmpDeezerArtistId,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when this callable is garbage-collected, not after each call. Every call reuses
      // the same _statement, so it must stay usable until then.
      @Override
      public void finalize() {
        _statement.q();
      }
    };
    final androidx.appcompat.widget.c0_2 _container = _tracker.i;
    // Only the names returned here are checked and observed, not the literal _tableNames.
    final String[] _resolvedTableNames = _tracker.d(_tableNames);
    // every observed table has to be known to the invalidation tracker
    for (String _tableName : _resolvedTableNames) {
      // Lowercasing with Locale.US keeps the name lookup independent of the device locale. A
      // Turkish locale, for example, would otherwise turn "I" into a dotless "ı".
      if (!_tracker.a.containsKey(_tableName.toLowerCase(Locale.US))) {
        throw new IllegalArgumentException(h.c_2.a("There is no table with name ", _tableName));
      }
    }
    return new f0_2<>((c0_2) _container.l, _container, false, _callable, _resolvedTableNames);
  }

  @Override
  public List<SongMetadata> getOlderThan(final long createTimeBefore) {
    // createTime is compared with a strict less-than, so a row equal to the argument is excluded.
    // Results are newest first and capped at 100. Paging by the last row's createTime skips
    // further rows with that same time.
    final String _sql = "select * from SongMetadata where createTime<? order by createTime desc limit 100";
    // One argument, matching the single ? in the query. Binding is 1-based.
    final e0_2 _statement = e0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.Z(_argIndex, createTimeBefore);
    __db.b();
    // The query runs outside any transaction block. The cursor and statement are both released in
    // the finally below.
    final Cursor _cursor = r1.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = r1.b_2.a(_cursor, "id");
      final int _cursorIndexOfTitle = r1.b_2.a(_cursor, "title");
      final int _cursorIndexOfArtist = r1.b_2.a(_cursor, "artist");
      final int _cursorIndexOfAlbum = r1.b_2.a(_cursor, "album");
      final int _cursorIndexOfWriter = r1.b_2.a(_cursor, "writer");
      final int _cursorIndexOfDuration = r1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfPlayOffsetMs = r1.b_2.a(_cursor, "playOffsetMs");
      final int _cursorIndexOfArtUrl = r1.b_2.a(_cursor, "artUrl");
      final int _cursorIndexOfArtThumbUrl = r1.b_2.a(_cursor, "artThumbUrl");
      final int _cursorIndexOfSpotifyId = r1.b_2.a(_cursor, "spotifyId");
      final int _cursorIndexOfDeezerId = r1.b_2.a(_cursor, "deezerId");
      final int _cursorIndexOfYoutubeId = r1.b_2.a(_cursor, "youtubeId");
      final int _cursorIndexOfItunesId = r1.b_2.a(_cursor, "itunesId");
      final int _cursorIndexOfDeezerPreview = r1.b_2.a(_cursor, "deezerPreview");
      final int _cursorIndexOfSpotifyPreview = r1.b_2.a(_cursor, "spotifyPreview");
      final int _cursorIndexOfItunesPreview = r1.b_2.a(_cursor, "itunesPreview");
      final int _cursorIndexOfItunesOpenUrl = r1.b_2.a(_cursor, "itunesOpenUrl");
      final int _cursorIndexOfItunesArtistId = r1.b_2.a(_cursor, "itunesArtistId");
      final int _cursorIndexOfSpotifyArtistId = r1.b_2.a(_cursor, "spotifyArtistId");
      final int _cursorIndexOfDeezerArtistId = r1.b_2.a(_cursor, "deezerArtistId");
      final int _cursorIndexOfCreateTime = r1.b_2.a(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = r1.b_2.a(_cursor, "updateTime");
      // Sized to the row count, which the limit caps at 100.
      final List<SongMetadata> _result = new ArrayList<SongMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SongMetadata _item;
        final long _tmpSongId;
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
        _item = new SongMetadata(_tmpSongId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpWriter,_tmpDuration,_tmpPlayOffsetMs,_tmpArtUrl,_tmpArtThumbUrl,_tmpSpotifyId,_tmpDeezerId,_tmpYoutubeId,_tmpItunesId,_tmpDeezerPreview,_tmpSpotifyPreview,_tmpItunesPreview,_tmpItunesOpenUrl,_tmpItunesArtistId,_tmpSpotifyArtistId,_tmpDeezerArtistId,_tmpCreateTime,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen on every exit,
      // including a throw while mapping.
      _cursor.close();
      _statement.q();
    }
  }

  @Override
  public SongMetadata getById(final long songId) {
    final String _sql = "select * from SongMetadata where id=?";
    // One argument for the id placeholder, bound at position 1.
    final e0_2 _statement = e0_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.Z(_argIndex, songId);
    __db.b();
    final Cursor _cursor = r1.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = r1.b_2.a(_cursor, "id");
      final int _cursorIndexOfTitle = r1.b_2.a(_cursor, "title");
      final int _cursorIndexOfArtist = r1.b_2.a(_cursor, "artist");
      final int _cursorIndexOfAlbum = r1.b_2.a(_cursor, "album");
      final int _cursorIndexOfWriter = r1.b_2.a(_cursor, "writer");
      final int _cursorIndexOfDuration = r1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfPlayOffsetMs = r1.b_2.a(_cursor, "playOffsetMs");
      final int _cursorIndexOfArtUrl = r1.b_2.a(_cursor, "artUrl");
      final int _cursorIndexOfArtThumbUrl = r1.b_2.a(_cursor, "artThumbUrl");
      final int _cursorIndexOfSpotifyId = r1.b_2.a(_cursor, "spotifyId");
      final int _cursorIndexOfDeezerId = r1.b_2.a(_cursor, "deezerId");
      final int _cursorIndexOfYoutubeId = r1.b_2.a(_cursor, "youtubeId");
      final int _cursorIndexOfItunesId = r1.b_2.a(_cursor, "itunesId");
      final int _cursorIndexOfDeezerPreview = r1.b_2.a(_cursor, "deezerPreview");
      final int _cursorIndexOfSpotifyPreview = r1.b_2.a(_cursor, "spotifyPreview");
      final int _cursorIndexOfItunesPreview = r1.b_2.a(_cursor, "itunesPreview");
      final int _cursorIndexOfItunesOpenUrl = r1.b_2.a(_cursor, "itunesOpenUrl");
      final int _cursorIndexOfItunesArtistId = r1.b_2.a(_cursor, "itunesArtistId");
      final int _cursorIndexOfSpotifyArtistId = r1.b_2.a(_cursor, "spotifyArtistId");
      final int _cursorIndexOfDeezerArtistId = r1.b_2.a(_cursor, "deezerArtistId");
      final int _cursorIndexOfCreateTime = r1.b_2.a(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = r1.b_2.a(_cursor, "updateTime");
      final SongMetadata _result;
      // Only the first row is read. Any further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpSongId;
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
        _result = new SongMetadata(_tmpSongId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpWriter,_tmpDuration,_tmpPlayOffsetMs,_tmpArtUrl,_tmpArtThumbUrl,_tmpSpotifyId,_tmpDeezerId,_tmpYoutubeId,_tmpItunesId,_tmpDeezerPreview,_tmpSpotifyPreview,_tmpItunesPreview,_tmpItunesOpenUrl,_tmpItunesArtistId,_tmpSpotifyArtistId,_tmpDeezerArtistId,_tmpCreateTime,_tmpUpdateTime);
      } else {
        // No matching row gives null, not an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, as in getOlderThan.
      _statement.q();
    }
  }
}
