/*
 * Model holding one song's metadata as content, final and initialised to null.
 */
package com.draritix.tiktok.tikmatch.page.audiodetail.model;

import song.storage.SongMetadata;

public final class AudioDetailContentModel {
    
    public final SongMetadata content = null;
}
