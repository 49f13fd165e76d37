package ads3;

import android.content.Intent;

import coroutines.Continuation;

import common.FailureChecker;

import lang.Unit;

import j1.a_2;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import functions.Function1;

import application.AppContext;

/**
 * Coroutine body that hands an Intent with action "admob_init_finish_action" to a_2. Listeners
 * must match that exact action string.
 */
@DebugMetadata(c = "com.draritix.ads.Ads$dispatchAdmobInitListener$1", f = "Ads.kt", l = {}, m = "invokeSuspend")
public final class AdmobInitFinishTask extends SuspendLambda implements Function1 {

    public AdmobInitFinishTask(Continuation<? super AdmobInitFinishTask> continuation) {
        super(1, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return new AdmobInitFinishTask((Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before the Intent goes out.
        FailureChecker.throwOnFailure(obj);
        a_2.a(AppContext.get()).c(new Intent("admob_init_finish_action"));
        return Unit.INSTANCE;
    }
}
