/*
 * Model holding one song's metadata as playControl, final and initialised to null.
 */
package com.draritix.tiktok.tikmatch.page.audiodetail.model;

import song.storage.SongMetadata;

public final class AudioDetailPlayControlModel {
    
    public final SongMetadata playControl = null;
}
