package androidx.security.crypto;

import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;

import java.security.GeneralSecurityException;

/**
 * The app builds its encrypted preferences itself (app.preferences.tasks.EncryptedPrefsInitializer,
 * the steps of EncryptedSharedPreferences.create with the app's own AES-SIV key manager), and needs
 * the members the library keeps to its package: the MasterKey and EncryptedSharedPreferences
 * constructors, the key alias and the schemes' key templates.
 */
public final class EncryptedPrefsAccess {
    private EncryptedPrefsAccess() {
    }

    public static MasterKey newMasterKey(String keyAlias, Object keyGenParameterSpec) {
        return new MasterKey(keyAlias, keyGenParameterSpec);
    }

    public static String keyAlias(MasterKey masterKey) {
        return masterKey.getKeyAlias();
    }

    public static KeyTemplate keyTemplate(EncryptedSharedPreferences.PrefKeyEncryptionScheme scheme)
            throws GeneralSecurityException {
        return scheme.getKeyTemplate();
    }

    public static KeyTemplate keyTemplate(EncryptedSharedPreferences.PrefValueEncryptionScheme scheme)
            throws GeneralSecurityException {
        return scheme.getKeyTemplate();
    }

    public static SharedPreferences newEncryptedSharedPreferences(String fileName, String masterKeyAlias,
            SharedPreferences sharedPreferences, Aead aead, DeterministicAead deterministicAead) {
        return new EncryptedSharedPreferences(fileName, masterKeyAlias, sharedPreferences, aead, deterministicAead);
    }
}
