// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

/** An immutable list. */
public abstract class w6_2<E> extends AbstractList<E> {
}
