package com.draritix.tiktok.tikmatch;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import java.security.Security;

import keystore.AndroidKeyStoreProvider;
import webstandin.WebStandInStarter;

/**
 * Robolectric's application for every test and the start command (it picks the class named Test + the app's
 * Application class): gives the app what a device has before the app starts, the "AndroidKeyStore" key store and a
 * signed package.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // The app's web services answer from their stand-in on 127.0.0.1: no run calls an outside host.
        WebStandInStarter.startForTests();
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("0123456789abcdef")};
        super.onCreate();
    }
}
