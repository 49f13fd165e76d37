package app.preferences.tasks;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EncryptedPrefsHolder {

    /**
     * Built on first access rather than at class load, so key store and keyset work is deferred
     * until needed.
     */
    public static final Lazy encryptedPrefsLazy = LazyKt.lazy(EncryptedPrefsInitializer.instance);

    public static final SharedPreferences getEncryptedPrefs() {
        return (SharedPreferences) encryptedPrefsLazy.getValue();
    }
}
