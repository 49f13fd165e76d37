/*
 * Adapts java.security Signature lookup to Tink's EngineWrapper interface, so signature engines
 * are obtained through it.
 */
package perflog;

import com.google.crypto.tink.subtle.EngineWrapper;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

public class SignatureProvider implements EngineWrapper<Signature> {
    public static SignatureProvider instance;

    public SignatureProvider(int i) {
    }

    @Override
    public Signature getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider search; otherwise only the given provider is
        // asked.
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }
};
