// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package j5;

/** Decoder counters of the SDK's media player. */
public class d_2 {
    public int renderedOutputBufferCount;
}
