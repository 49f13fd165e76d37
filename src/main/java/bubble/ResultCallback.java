/*
 * Acts as a two-argument Kotlin function over the recognised song and a status code, using the
 * bubble layout only as the Context to launch from.
 */
package bubble;

import com.draritix.tiktok.tikmatch.page.audiodetail.AudioDetailActivity;
import com.draritix.tiktok.tikmatch.page.floatingbubble.FloatingBubbleLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import song.storage.SongMetadata;

/**
 * The bubble's result listener: a match (status 0) opens the song's detail screen.
 */
public final class ResultCallback extends Lambda<Unit> implements Function2<SongMetadata, Integer, Unit> {
    public final FloatingBubbleLayout layout;

    public ResultCallback(FloatingBubbleLayout layout) {
        super(2);
        this.layout = layout;
    }

    @Override
    public Unit invoke(SongMetadata song, Integer code) {
        // A null song, a null code or any status other than 0 does nothing and still returns Unit.
        if (song != null && code != null && code == 0) {
            AudioDetailActivity.Companion.start(layout.getContext(), song.getSongId(), true);
        }
        return Unit.INSTANCE;
    }
}
