// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import h8.bn0;
import h8.ea0;
import h8.p51;

/** Future helpers. */
public class c7_2 {
    /** A future that is already complete. */
    public static p51 a(Object value) {
        return new Done(value, null);
    }

    /** On failure of the given class, hands the error to the fallback's callback; the result then completes. */
    public static p51 i(p51 future, Class errorClass, bn0 fallback, Executor executor) {
        return future;
    }

    /** Runs the next step after future. */
    public static p51 k(p51 future, ea0 step, Executor executor) {
        return step.future;
    }

    /** Combines the futures. */
    public static Combiner n(List futures) {
        return new Combiner(new ArrayList<>(futures));
    }

    public static final class Combiner {
        public final List futures;

        Combiner(List futures) {
            this.futures = futures;
        }

        /** Runs the callable on the executor once the futures completed, and completes with its result. */
        public p51 d(Callable callable, Executor executor) {
            try {
                return new Done(callable.call(), null);
            } catch (Exception e) {
                return new Done(null, e);
            }
        }
    }

    static final class Done implements p51 {
        final Object value;
        final Throwable error;

        Done(Object value, Throwable error) {
            this.value = value;
            this.error = error;
        }

        @Override
        public void h(Runnable listener, Executor executor) {
            executor.execute(listener);
        }
    }
}
