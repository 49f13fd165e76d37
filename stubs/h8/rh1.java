// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import java.util.List;

/** A set built from providers of single values and of collections. */
public class rh1<T> {
    public final List individualProviders;
    public final List collectionProviders;

    public rh1(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }
}
