/*
 * Pairs a unit id with the ad loaded for it. Both are checked non-null, so a null answer never
 * becomes an AdResult.
 */
package ads;

public final class AdResult {
    public final u7.b_2 admobAd;
    public final String id;

    public AdResult(String id, u7.b_2 admobAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(admobAd, "admobAd");
        this.id = id;
        this.admobAd = admobAd;
    }
}
