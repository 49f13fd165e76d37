// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import com.google.android.gms.internal.ads.a9_2;

/** Key data: type, value and material type. */
public class ka1 {
    public String typeUrl;
    public sc1 value;
    public a9_2 materialType;

    public static od1 y() {
        return new od1(new ka1());
    }

    public static void B(ka1 data, String typeUrl) {
        data.typeUrl = typeUrl;
    }

    public static void C(ka1 data, sc1 value) {
        data.value = value;
    }

    public static void D(ka1 data, a9_2 materialType) {
        data.materialType = materialType;
    }
}
