// Stand-in for the Google Mobile Ads SDK (not served to this build): a native ad's main media (an image here).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
