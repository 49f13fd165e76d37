// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

/** An immutable list over an array; m is its size. */
public class g7_2<E> extends w6_2<E> {
    public final Object[] items;
    public final int m;

    public g7_2(Object[] items) {
        this.items = items;
        this.m = items.length;
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return m;
    }
}
