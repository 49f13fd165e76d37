// Stand-in for the Google Mobile Ads SDK (not served to this build): the MobileAds settings manager
// under its shrunk name, with the fields and calls ads3.AdsInitTask uses. Initialisation completes
// at once (no network) and every waiting listener is told so.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class j0_2 {
    private static j0_2 instance;

    /** Listeners waiting for initialisation to complete. */
    public final List<m7.c_2> a = new ArrayList<>();
    /** Lock for a, d and e. */
    public final Object b = new Object();
    /** The settings manager the SDK calls. */
    public final Manager c = new Manager();
    /** Initialisation started. */
    public boolean d;
    /** Initialisation complete. */
    public boolean e;
    /** Request configuration. */
    public final Object f = new Object();
    public h8.sr0 g;
    private Context context;

    public static synchronized j0_2 a() {
        if (instance == null) {
            instance = new j0_2();
        }
        return instance;
    }

    /** SDK version string. */
    public String b() {
        return "stand-in-1";
    }

    /** Initialisation status: the stand-in adapter is ready once initialisation completed. */
    public m7.b_2 c() {
        return new m7.b_2(Collections.singletonMap("com.google.android.gms.ads.MobileAds", e ? "READY" : "NOT_READY"));
    }

    public void d(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Marks initialisation complete and tells every waiting listener. */
    public void complete() {
        List<m7.c_2> waiting;
        synchronized (b) {
            d = false;
            e = true;
            waiting = new ArrayList<>(a);
            a.clear();
        }
        for (m7.c_2 listener : waiting) {
            listener.a(c());
        }
    }

    public final class Manager {
        private h8.ik initListener;
        private h8.it adapterCreator;

        public void T3(h8.ik listener) {
            this.initListener = listener;
        }

        public void o3(h8.it creator) {
            this.adapterCreator = creator;
        }

        /** Initialises: the stand-in has nothing to fetch, so it completes at once. */
        public void b() {
            if (initListener != null) {
                initListener.a();
            }
        }

        /** Opens the ad inspector/debug menu; the stand-in has none. */
        public void T1(String adUnitId, f8.b_2<?> context) {
        }
    }
}
