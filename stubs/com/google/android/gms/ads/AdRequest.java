// Stand-in for the Google Mobile Ads SDK (not served to this build): an ad request, built empty.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
