// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copies in ads.util.AdsUtils.
package h8;

public interface ab0<T> {
}
