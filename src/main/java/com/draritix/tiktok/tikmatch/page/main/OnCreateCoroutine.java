/*
 * Suspend lambda scheduled by MainActivity that hands a new LaunchTask to LaunchTasks.run and
 * returns Unit without ever suspending.
 */
package com.draritix.tiktok.tikmatch.page.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import launch.LaunchTask;
import launch.LaunchTasks;


/**
 * Runs once shortly after {@link MainActivity#onCreate}.
 */
@DebugMetadata(
        c = "com.draritix.tiktok.tikmatch.page.main.MainActivity$onCreate$1",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class OnCreateCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    
    // completion may be null, as MainActivity passes it; the arity of 1 matches Function1.
    public OnCreateCoroutine(Continuation<? super OnCreateCoroutine> completion) {
        super(1, (Continuation) completion);
    }
    
    // Both invokeSuspend and invoke run LaunchTasks once and return Unit.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume result carries a failure, so the launch tasks run only on a
        // normal resume.
        ResultKt.throwOnFailure(result);
        LaunchTasks.run(new LaunchTask(null));
        return Unit.INSTANCE;
    }
    
    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // the new instance is unused; the body runs here directly
        new OnCreateCoroutine((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure, so this check always passes here.
        ResultKt.throwOnFailure(unit);
        LaunchTasks.run(new LaunchTask(null));
        return unit;
    }
}
