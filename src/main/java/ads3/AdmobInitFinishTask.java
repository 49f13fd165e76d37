/*
 * Coroutine step that AdmobInitListener starts in the UI scope after the ads SDK reports its
 * status. Each invoke builds a new task tied to the given completion and runs its body straight
 * away with Unit. The body sends one in-process broadcast and finishes without suspending.
 */
package ads3;

import android.content.Intent;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import application.AppContext;

/**
 * Coroutine body that sends an Intent with action "admob_init_finish_action" through
 * LocalBroadcastManager. Listeners must match that exact action string.
 */
@DebugMetadata(c = "com.draritix.ads.Ads$dispatchAdmobInitListener$1", f = "Ads.kt", l = {}, m = "invokeSuspend")
public final class AdmobInitFinishTask extends SuspendLambda implements Function1<Object, Object> {

    public AdmobInitFinishTask(Continuation<? super AdmobInitFinishTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object completion) {
        // A fresh instance per call keeps each run bound to its own completion.
        return new AdmobInitFinishTask((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the resumed result carries a failure, before any broadcast is sent.
        ResultKt.throwOnFailure(result);
        // Uses the application-wide context, so the broadcast does not depend on any screen being
        // alive.
        LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(new Intent("admob_init_finish_action"));
        return Unit.INSTANCE;
    }
}
