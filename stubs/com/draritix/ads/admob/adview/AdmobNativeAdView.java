// Stand-in for the maker's AdMob native-ad view library (not served to this build). Inflated from XML
// with the attribute app:adUnitId, it loads one native ad for that unit at once through the Google
// Mobile Ads stand-in, shows it (icon, headline, body) and reports true to adLoadCallbackListener;
// a failed load reports false.
package com.draritix.ads.admob.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.functions.Function1;

public class AdmobNativeAdView extends FrameLayout {
    private Function1 adLoadCallbackListener;
    private Boolean result;
    private NativeAd nativeAd;

    public AdmobNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String unitId = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("adUnitId".equals(attrs.getAttributeName(i))) {
                int unitIdRes = attrs.getAttributeResourceValue(i, 0);
                unitId = unitIdRes != 0 ? context.getString(unitIdRes) : attrs.getAttributeValue(i);
            }
        }
        new AdLoader.Builder(context, unitId == null ? "" : unitId)
                .forNativeAd(this::show)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        report(false);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public Function1 getAdLoadCallbackListener() {
        return adLoadCallbackListener;
    }

    /** A listener set after the load finished is told the result at once. */
    public void setAdLoadCallbackListener(Function1 listener) {
        this.adLoadCallbackListener = listener;
        if (listener != null && result != null) {
            listener.invoke(result);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    private void show(NativeAd ad) {
        nativeAd = ad;
        Context context = getContext();
        NativeAdView adView = new NativeAdView(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(ad.getIcon() == null ? null : ad.getIcon().getDrawable());
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(size / 4, 0, 0, 0);
        TextView headline = new TextView(context);
        headline.setText(ad.getHeadline());
        TextView body = new TextView(context);
        body.setText(ad.getBody());
        texts.addView(headline);
        texts.addView(body);
        row.addView(texts);
        adView.addView(row);
        adView.setIconView(icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setNativeAd(ad);
        removeAllViews();
        addView(adView);
        report(true);
    }

    private void report(boolean loaded) {
        result = loaded;
        if (adLoadCallbackListener != null) {
            adLoadCallbackListener.invoke(loaded);
        }
    }
}
