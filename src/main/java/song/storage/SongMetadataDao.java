/*
 * Declares insert, delete, update and three queries for SongMetadata rows: one observable LiveData
 * query and two direct lookups.
 */
package song.storage;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SongMetadataDao {

  long insert(SongMetadata metadata);

  int delete(SongMetadata songMetadata);

  void update(SongMetadata songMetadata);

  LiveData<List<SongMetadata>> getLatest();

  List<SongMetadata> getOlderThan(long createTimeBefore);

  SongMetadata getById(long songId);
}
