/*
 * A lazy initializer that returns one of four ef engine objects. It tests three keys through
 * b0.c_2.a in a fixed order and takes the first non-empty result; if all are empty, it falls back
 * to ef.e_2.
 */
package layoututil;

import android.text.TextUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EngineSupplier extends Lambda implements Function0 {
    public static final EngineSupplier INSTANCE = new EngineSupplier();

    public EngineSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return !TextUtils.isEmpty(b0.c_2.a("ro.miui.ui.version.name")) ? new ef.d_2() : !TextUtils.isEmpty(b0.c_2.a("ro.build.version.emui")) ? new ef.b_2() : !TextUtils.isEmpty(b0.c_2.a("ro.vivo.os.version")) ? new ef.c_2() : new ef.e_2();
    }
}
