package com.draritix.tiktok.tikmatch;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;
import java.security.Security;

import keystore.AndroidKeyStoreProvider;
import webstandin.WebStandInStarter;

/**
 * Robolectric's application for every test and the start command (it picks the class named Test + the app's
 * Application class): gives the app what a device has before the app starts, the "AndroidKeyStore" key store, a
 * signed package and a fresh process lifecycle.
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
        freshProcessLifecycle();
        super.onCreate();
    }

    /**
     * ProcessLifecycleOwner is one object per JVM: give each test's process a fresh one, as a new process has (no
     * screen started, no observer of an earlier test's App), so that the App's observer alone hears ON_START/ON_STOP.
     */
    private static void freshProcessLifecycle() {
        try {
            Object owner = ProcessLifecycleOwner.get();
            for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
                Field field = owner.getClass().getDeclaredField(name);
                field.setAccessible(true);
                field.set(owner, name.endsWith("Sent") ? true : 0);
            }
            LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
            observers.setAccessible(true);
            observers.set(registry, new FastSafeIterableMap<>());
            registry.setCurrentState(Lifecycle.State.CREATED);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
