// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import java.util.Collection;

/** A key type manager: its primitives, key parsing and key creation. */
public interface g61 {
    Collection f();

    void d(ue1 key);

    Object e(ue1 key, Class primitiveClass);

    Factory g();

    String a();

    com.google.android.gms.internal.ads.a9_2 b();

    class Factory {
        public final Object b;

        public Factory(Object keyClass) {
            this.b = keyClass;
        }
    }
}
