/*
 * View model that builds the trending list and publishes it through trendingLiveData.
 * buildTrendingList assembles the rows, then hands the finished list to TrendingNotifyTask, which
 * sets the live data. The placeholder rows are created lazily by PlaceholderFactory.
 */
package home;

import com.draritix.tiktok.tikmatch.R;

import kotlin.LazyKt;
import helpers.StringResolver;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.collections.CollectionsKt;

import app.utils.CoroutineScopeUtilsKt;

import items.AdItem;
import items.HeaderItem;
import items.HomeItem;
import items.SongItem;

import kotlin.coroutines.Continuation;

import song.storage.SongMetadata;

import java.util.ArrayList;
import java.util.List;

public final class HomeViewModel extends ViewModel {
    /**
     * This is always a one-element list, so each trending list starts with exactly one ad row.
     */
    public final List<AdItem> items = CollectionsKt.listOf(new AdItem[]{new AdItem()});
    public final Lazy placeholders = LazyKt.lazy(PlaceholderFactory.INSTANCE);
    public final MutableLiveData<List<HomeItem>> trendingLiveData = new MutableLiveData<>();

    /**
     * The rows go in this order: ads, one header, then one SongItem per song in input order. For
     * example, three songs give 1 + 1 + 3 = 5 rows, and an empty list gives just the ad and the
     * header.
     */
    public static final Object buildTrendingList(HomeViewModel viewModel, List<? extends SongMetadata> songs, Continuation<? super Unit> continuation) {
        ArrayList trendingItems = new ArrayList();
        trendingItems.addAll(viewModel.items);
        String title = StringResolver.resolve(R.string.trending_song);
        trendingItems.add(new HeaderItem(title));
        // The capacity is songs.size() when songs is a Collection, and 10 otherwise.
        ArrayList songItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));
        for (SongMetadata song : songs) {
            songItems.add(new SongItem(song));
        }
        trendingItems.addAll(songItems);
        Object outcome = CoroutineScopeUtilsKt.contextScope(new TrendingNotifyTask(viewModel, trendingItems, null), continuation);
        // The suspended marker is passed back so the caller suspends until the notify task
        // finishes.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

}
