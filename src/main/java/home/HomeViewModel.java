package home;

import com.draritix.tiktok.tikmatch.R;

import common.KotlinUtils;
import common.StringResolver;

import h1.m_2;
import h1.q_2;

import lang.Lazy;
import lang.Unit;

import suspension.CoroutineSingletons;

import collections.CollectionUtils;

import app.utils.CoroutineScopeUtilsKt;

import items.AdItem;
import items.HeaderItem;
import items.HomeItem;
import items.SongItem;

import coroutines.Continuation;

import song.storage.SongMetadata;

import lists.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the home feed: ad items first, then a trending header, then one SongItem per song.
 */
public final class HomeViewModel extends q_2 {
    /**
     * Every trending list starts with this single AdItem.
     */
    public final List<AdItem> items = ListUtils.listOf(new AdItem[]{new AdItem()});
    /**
     * Built on first access, as 20 placeholder items.
     */
    public final Lazy placeholders = KotlinUtils.lazy(PlaceholderFactory.INSTANCE);
    public final m_2<List<HomeItem>> trendingLiveData = new m_2<>();

    /**
     * Returns COROUTINE_SUSPENDED when TrendingNotifyTask suspends in the context scope, otherwise
     * Unit.
     */
    public static final Object buildTrendingList(HomeViewModel homeViewModel, List<? extends SongMetadata> list, Continuation<? super Unit> continuation) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(homeViewModel.items);
        String string = StringResolver.getString(R.string.trending_song);
        arrayList.add(new HeaderItem(string));
        // Capacity is the song count, or 10 when the size isn't known.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (SongMetadata songMetadata : list) {
            arrayList2.add(new SongItem(songMetadata));
        }
        arrayList.addAll(arrayList2);
        Object contextScope = CoroutineScopeUtilsKt.contextScope(new TrendingNotifyTask(homeViewModel, arrayList, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return contextScope == coroutineSingletons ? contextScope : Unit.INSTANCE;
    }

}
