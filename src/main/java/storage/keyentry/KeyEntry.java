/*
 * Read access to a key entry's metadata and key data.
 */
package storage.keyentry;

import meta.EntryMetadata;

import model.EntryData;

public interface KeyEntry {
    EntryMetadata getMetadata();
    EntryData getKeyData();
}
