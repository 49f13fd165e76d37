// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package com.google.android.gms.internal.ads;

import h8.fa0;

/** Ends a sequence and tells its callback. */
public class a3_2 {
    public final fa0 sequencer;
    public final n8_2 callback;

    public a3_2(fa0 sequencer, n8_2 callback) {
        this.sequencer = sequencer;
        this.callback = callback;
    }
}
