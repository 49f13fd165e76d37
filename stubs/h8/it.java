// Stand-in for the Google Mobile Ads SDK (not served to this build): the mediation adapter creator
// handed to the settings manager; the stand-in has no adapters.
package h8;

public class it {
}
