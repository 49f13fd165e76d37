/*
 * Routes callbacks from seven unrelated interfaces to one target object fixed at construction,
 * with kind recording which of the eight constructors ran. Only onResult reads kind, choosing
 * between history handling (kind 6) and home handling (any other kind). The other callbacks cast
 * the target straight to the type they need, so each works only on instances built with the
 * matching constructor. The settings callback opens an email composer for feedback. The pool
 * callback hands a track back to its pool, and the seek callback turns a time into a FLAC sample
 * number.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.draritix.tiktok.tikmatch.page.history.model.HistoryContentModel;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import adapters.DifferAdapter;
import extractor.ExtractorTrack;
import app.history.HistoryFragment;
import history.ui.HistoryContentPresenter;
import home.HomeFragment;
import presenter.home.HomeContentPresenter;
import androidx.fragment.app.FragmentActivity;
import h.CommonUtils;
import media.MediaQueue;
import pooling.BufferPool;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsFragment;
import tracks.PooledTrack;
import tracks.TrackPool;

import java.util.List;

/**
 * One instance serves one target. Calling a callback on an instance of the wrong kind fails at the
 * cast of target, with no check of kind first.
 */
public final class ActionDispatcher implements
        media.MediaPeriod.Callback,
        extractor.Extractor.Callback,
        upstream.Loader.Callback,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2,
        pooling.Poolable.Listener,
        observing.Observer,
        Preference.OnPreferenceClickListener {
    // Tells which constructor built this instance, and so what type the target has.
    public final int kind;
    /**
     * Holds the constructor argument as a plain Object, and each callback casts it back. For a
     * non-null target of another type, the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Needs a kind 8 instance. It first tries a direct mailto send, and any Throwable thrown while
     * building or starting that intent falls through to the chooser path.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) this.target;
        Intrinsics.checkParameterIsNotNull(fragment, "this$0");
        FragmentActivity activity = fragment.requireActivity();
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The address goes in the URI, while the fallback passes it as an EXTRA_EMAIL array,
            // because a plain ACTION_SEND has no mailto data.
            intent.setData(Uri.parse(Intrinsics.stringPlus("mailto:", "feedback@mail.example")));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Tikmatch Feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "Version:v1.6.0328375 (18)");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommonUtils.startActivity(activity, intent);
        } catch (Throwable e) {
            // No app took the mailto intent; offer a chooser for a plain send instead.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Tikmatch Feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "Version:v1.6.0328375 (18)");
            intent.setType("message/rfc822");
            Intent chooser = Intent.createChooser(intent, "Send Email");
            Intrinsics.checkExpressionValueIsNotNull(chooser, "createChooser(intent, chooserTitle)");
            CommonUtils.startActivity(activity, chooser);
        }
        // Returns true on both paths, so the preference treats the click as handled whether or not
        // an app opened.
        return true;
    }

    /**
     * Needs a kind 5 instance. The track is cleared and stored in the pool's free array while
     * holding pool.lock, then signal is called so any waiters can see the new free slot.
     */
    @Override
    public void release(pooling.Poolable buffer) {
        BufferPool pool = (TrackPool) this.target;
        PooledTrack track = (PooledTrack) buffer;
        synchronized (pool.lock) {
            track.clear();
            // Writes at the current free count and then increments it. With freeCount 2, the track
            // lands in freeItems[2] and freeCount becomes 3.
            pool.freeItems[pool.freeCount++] = track;
            pool.signal();
            return;
        }
    }

    @Override
    public void onResult(Object value) {
        // Kind 6 expects a Boolean for the history screen. Every other kind, normally 7, expects a
        // List for the home screen.
        switch (this.kind) {
            case 6: {
                HistoryFragment fragment = (HistoryFragment) this.target;
                Boolean selected = (Boolean) value;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                HistoryContentPresenter presenter = fragment.contentPresenter;
                // The fragment's presenter is a late-initialised property, and
                // throwUninitializedProperty throws if the presenter was never set.
                if (presenter == null) {
                    Intrinsics.throwUninitializedProperty("contentPresenter");
                    throw null;
                }
                // Renders a history model with no list and only the selected flag.
                presenter.render(new HistoryContentModel(null, selected, 1));
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) this.target;
                List list = (List) value;
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                HomeContentPresenter presenter = fragment.contentPresenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedProperty("contentPresenter");
                    throw null;
                }
                // A null list leaves the adapter untouched rather than clearing it.
                if (list != null) {
                    DifferAdapter.submitItems(presenter.getAdapter(), list, null, 2, null);
                }
                return;
            }
        }
    }

    public ActionDispatcher(com.google.android.exoplayer2.source.rtsp.f_2.d_2 target) {
        kind = 4;
        this.target = target;
    }

    public ActionDispatcher(MediaQueue target) {
        kind = 1;
        this.target = target;
    }

    public ActionDispatcher(SettingsFragment target) {
        kind = 8;
        this.target = target;
    }

    public ActionDispatcher(ExtractorTrack target) {
        kind = 3;
        this.target = target;
    }

    public ActionDispatcher(FlacStreamMetadata target) {
        kind = 2;
        this.target = target;
    }

    public ActionDispatcher(TrackPool target) {
        kind = 5;
        this.target = target;
    }

    public ActionDispatcher(HistoryFragment target) {
        kind = 6;
        this.target = target;
    }

    public ActionDispatcher(HomeFragment target) {
        kind = 7;
        this.target = target;
    }

    /**
     * Needs a kind 2 instance, because it casts target with no check of kind.
     */
    @Override
    public long seekPosition(long timeUs) {
        // Only kind 2 instances hold a FlacStreamMetadata.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
