// Stand-in for the Google Mobile Ads SDK (not served to this build): OnInitializationCompleteListener
// under its shrunk name.
package m7;

public interface c_2 {
    void a(b_2 status);
}
