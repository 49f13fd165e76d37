/*
 * Produces an X509 certificate chain for a hostname by first passing the raw certificates through
 * an optional OkHttp chain cleaner.
 */
package app.certificates

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.internal.tls.CertificateChainCleaner

class CertificateChainLoader(
    private val cleaner: CertificateChainCleaner?,
    private val certificates: List<Certificate>,
    private val hostname: String
) {
    /**
     * Recomputed on each read. With no cleaner, the given list is used.
     */
    val certificateChain: List<X509Certificate> get() {
        val cleanedCertificates = cleaner
            ?.clean(certificates, hostname)
            ?: certificates
        // Each element is cast to X509Certificate, so a non-X.509 certificate makes the getter
        // throw ClassCastException.
        return cleanedCertificates.map { certificate ->
            certificate as X509Certificate
        }
    }
}
