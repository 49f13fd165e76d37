package app.partner;

/**
 * Holds the value derived from the APK signing certificate.
 */
public final class SignatureStore {
    /**
     * Stays null until SignatureCheckContinuation has run successfully.
     */
    public static String signatureHash;
}
