/*
 * Glide target that ignores the resource it receives. When that resource arrives, it loads the
 * song's art URL again directly into the card's cover image, adding a cross-fade only when the
 * first load was slow.
 */
package sd;

import android.graphics.drawable.Drawable;

import song.storage.SongMetadata;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

public final class CoverImageTarget extends CustomTarget {
    /**
     * Wall-clock milliseconds given at construction, compared with System.currentTimeMillis when
     * the resource is ready.
     */
    public final long createdTime;
    public final SongCardHolder holder;
    public final SongMetadata song;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // For example, created at 10000 and ready at 11500 gives 1500 ms, so the second load fades
        // in over 1000 ms. Ready at 10400 gives 400 ms and no transition.
        long elapsed = System.currentTimeMillis() - this.createdTime;
        RequestBuilder requestBuilder = Glide.with(SongCardHolder.coverImageOf(this.holder)).load(this.song.getArtUrl());
        // Cross-fade only when loading took longer than a second
        if (elapsed > 1000L) {
            TransitionOptions transitionOptions = new DrawableTransitionOptions();
            transitionOptions.transition(new DrawableCrossFadeFactory.Builder(1000).build());
            requestBuilder = requestBuilder.transition(transitionOptions);
        }
        requestBuilder.into(SongCardHolder.coverImageOf(this.holder));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public CoverImageTarget(long createdTime, SongCardHolder holder, SongMetadata song) {
        this.createdTime = createdTime;
        this.holder = holder;
        this.song = song;
    }
}
