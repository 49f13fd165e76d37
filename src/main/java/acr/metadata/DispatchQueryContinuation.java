package acr.metadata;

import java.lang.ref.WeakReference;
import song.storage.SongMetadata;

@mf.e_2(
        c = "com.draritix.tiktok.tikmatch.media.acrcloud.ACRMetadataService$dispatchQuery$1",
        f = "ACRMetadataService.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DispatchQueryContinuation extends mf.h_2 implements rf.l_2 {
    public final SongMetadata songMetadata;

    @Override
    public Object a(Object o) {
        kf.d_2 completion = (kf.d_2) o;
        // A fresh continuation bound to the same song runs its body at once, so each call
        // dispatches independently of this instance.
        DispatchQueryContinuation continuation = new DispatchQueryContinuation(songMetadata, completion);
        hf.j_2 unit = hf.j_2.a;
        continuation.p(unit);
        return unit;
    }

    // Passes the song to every callback still alive, then drops the cleared references.
    @Override
    public final Object p(Object result) {
        h.k_2.i(result);

        Iterable callbacks = ACRMetadataService.queryCallbacks;
        SongMetadata songMetadata = this.songMetadata;
        for (WeakReference reference : (Iterable<WeakReference>) callbacks) {
            // The referent is read once into a local because a weak referent can be cleared
            // between two get() calls.
            rf.l_2 callback = (rf.l_2) reference.get();
            if (callback == null) {
                continue;
            }
            callback.a(songMetadata);
        }

        if_.g_2.r(ACRMetadataService.queryCallbacks, ClearedReferenceFilter.INSTANCE);
        return hf.j_2.a;
    }

    public DispatchQueryContinuation(SongMetadata songMetadata, kf.d_2<? super DispatchQueryContinuation> completion) {
        super(1, (kf.d_2) completion);
        this.songMetadata = songMetadata;
    }
}
