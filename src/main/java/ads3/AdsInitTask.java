/*
 * Coroutine body created by Ads.init that registers AdmobInitListener with the shared j0_2
 * instance and runs the setup steps with the given context. All branching on the flags d and e
 * happens while the lock object b is held, so concurrent runs see those flags in one consistent
 * state. invoke builds a fresh task bound to the completion and runs it immediately with Unit.
 */
package ads3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.j0_2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import h1.u_2;

import h8.e00;
import h8.hl;
import h8.ik;
import h8.it;
import h8.ml;
import h8.sr0;
import h8.zh;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import p7.n_2;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

@DebugMetadata(c = "com.draritix.ads.Ads$init$2", f = "Ads.kt", l = {}, m = "invokeSuspend")
public final class AdsInitTask extends SuspendLambda implements Function1<Object, Object> {
    public final Context context;
    public final String deviceIds;

    public AdsInitTask(Context context, String deviceIds, Continuation<? super AdsInitTask> continuation) {
        super(1, (Continuation) continuation);
        this.context = context;
        this.deviceIds = deviceIds;
    }

    @Override
    public Object invoke(Object completion) {
        return new AdsInitTask(this.context, this.deviceIds, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        AdmobInitListener admobInitListener = AdmobInitListener.INSTANCE;
        j0_2 mobileAds = j0_2.a();
        synchronized (mobileAds.b) {
            // When d is already set, the listener is only added to the list a. When e is set, it
            // is called right away with c(). Otherwise this run sets d and does the full setup
            // below.
            if (mobileAds.d) {
                j0_2.a().a.add(admobInitListener);
            } else if (mobileAds.e) {
                admobInitListener.a(mobileAds.c());
            } else {
                // d is set first, so any run that takes the lock after this one goes to the
                // queueing branch.
                mobileAds.d = true;
                j0_2.a().a.add(admobInitListener);
                // The null check comes after d is set and the listener is queued, so a null
                // context throws out of the task with both of those already done.
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    // Keeps the RemoteException handler below valid for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // sr0.l is created on its first use here and reused on later runs.
                    if (sr0.l == null) {
                        sr0.l = new sr0(12);
                    }
                    sr0.l.t(context, null);
                    mobileAds.d(context);
                    mobileAds.c.T3(new ik(mobileAds));
                    mobileAds.c.o3(new it());
                    mobileAds.c.b();
                    mobileAds.c.T1(null, new f8.b_2<>(null));
                    Objects.requireNonNull(mobileAds.f);
                    Objects.requireNonNull(mobileAds.f);
                    ml.a(context);
                    hl<Boolean> flag = ml.c3;
                    // This extra step runs only when the flag ml.c3, read through zh.d.c, is false
                    // and the string from b() does not end in "0". It logs that initialization is
                    // unavailable for this session, replaces g, and posts the listener wrapped in
                    // n_2 through e00.b.
                    if (!zh.d.c.a(flag).booleanValue() && !mobileAds.b().endsWith("0")) {
                        u_2.p("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.g = new sr0(mobileAds);
                        e00.b.post(new n_2(mobileAds, admobInitListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any step is logged and ends the setup, and the
                    // listener stays in a.
                    u_2.t("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        String deviceIds = this.deviceIds;
        if (deviceIds != null) {
            ArrayList list = new ArrayList<>();
            List parsed = StringsKt.split(deviceIds, new String[]{","}, false, 0);
            list.clear();
            list.addAll(parsed);
        }
        return Unit.INSTANCE;
    }
}
