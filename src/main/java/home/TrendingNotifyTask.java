/*
 * Coroutine step that publishes a finished trending list, built by
 * HomeViewModel.buildTrendingList, to that model's trendingLiveData. Each invoke creates a new
 * task bound to the completion and runs the body at once. The body finishes without suspending.
 */
package home;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import items.HomeItem;

import java.util.List;

@DebugMetadata(c = "com.draritix.tiktok.tikmatch.page.home.HomeViewModel$loadTrending$notifyLiveData$3", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrendingNotifyTask extends SuspendLambda implements Function1<Object, Object> {
    public final HomeViewModel viewModel;
    public final List<HomeItem> trendingItems;

    public TrendingNotifyTask(HomeViewModel viewModel, List<HomeItem> trendingItems, Continuation<? super TrendingNotifyTask> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
        this.trendingItems = trendingItems;
    }

    @Override
    public Object invoke(Object completion) {
        return new TrendingNotifyTask(this.viewModel, this.trendingItems, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setValue is the main-thread setter of LiveData, so this body has to run on the main
        // thread or it throws. Observers receive this exact list instance.
        this.viewModel.trendingLiveData.setValue(this.trendingItems);
        return Unit.INSTANCE;
    }
}
