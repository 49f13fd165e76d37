// Stand-in for the Google Mobile Ads SDK (not served to this build): the stand-in's own answers.
// No network and no real ad: the ad it gives is a neutral placeholder that says it is a stand-in.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.List;

public final class PlaceholderAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAds() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static NativeAd nativeAd(Context context) {
        return new PlaceholderNativeAd();
    }

    static final class PlaceholderImage extends NativeAd.Image {
        private final int color;

        PlaceholderImage(int color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }

        @Override
        public Uri getUri() {
            return null;
        }
    }

    static final class PlaceholderNativeAd extends u7.b_2 implements MediaContent {
        private final NativeAd.Image icon = new PlaceholderImage(Color.rgb(0x5C, 0x6B, 0xC0));
        private final NativeAd.Image image = new PlaceholderImage(Color.rgb(0xB0, 0xBE, 0xC5));
        private boolean destroyed;

        @Override
        public String getHeadline() {
            return "Ad placeholder";
        }

        @Override
        public String getBody() {
            return "Shown by the ads stand-in in place of a real ad.";
        }

        @Override
        public String getCallToAction() {
            return "Stand-in";
        }

        @Override
        public String getAdvertiser() {
            return "Ads stand-in";
        }

        @Override
        public NativeAd.Image getIcon() {
            return icon;
        }

        @Override
        public List<NativeAd.Image> getImages() {
            return Collections.singletonList(image);
        }

        @Override
        public MediaContent getMediaContent() {
            return this;
        }

        @Override
        public Drawable getMainImage() {
            return image.getDrawable();
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        /**
         * Only sets a flag, while the SDK's destroy releases the ad's resources.
         */
        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
