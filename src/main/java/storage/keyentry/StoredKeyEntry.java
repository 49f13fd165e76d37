/*
 * Holds a key with its creation time, entry data and metadata, all set once in the constructor.
 * The KeyEntry getters expose the data and metadata, and the public fields give the rest.
 */
package storage.keyentry;

import meta.EntryMetadata;

import model.EntryData;

import java.security.Key;

public class StoredKeyEntry implements KeyEntry {
    public final long createdAt;
    public final Key key;
    public final EntryData keyData;
    public final EntryMetadata metadata;

    public StoredKeyEntry(
            final long createdAt,
            final Key key, final EntryData keyData,
            final EntryMetadata metadata,
            final int keyType, final int securityLevel
    ) {
        this.createdAt = createdAt;
        this.key = key;
        this.keyData = keyData;
        this.metadata = metadata;
    }

    @Override
    public EntryData getKeyData() {
        return keyData;
    }

    @Override
    public EntryMetadata getMetadata() {
        return metadata;
    }
}
