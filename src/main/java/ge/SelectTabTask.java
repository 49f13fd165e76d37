/*
 * Wraps one tab selection as a suspending task with no suspension point, so a single invokeSuspend
 * call does all the work. create and invoke each make a fresh copy with the same presenter and
 * index, and invoke also runs that copy at once.
 */
package ge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Shows the page of the selected tab, on the UI scope.
 */
public final class SelectTabTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    private final TabSwitchPresenter presenter;
    private final int index;

    public SelectTabTask(TabSwitchPresenter presenter, int index, Continuation<? super SelectTabTask> completion) {
        super(1, (Continuation) completion);
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only reports the index to the presenter's callback; the tabs' selected state is set
        // separately, by selectTab.
        presenter.callback.onTabSelected(index);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new SelectTabTask(presenter, index, (Continuation) completion);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        return new SelectTabTask(presenter, index, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
