package app.certificates

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.internal.tls.CertificateChainCleaner

class CertificateChainLoader(
    private val parent: CertificateChainCleaner?,
    private val certificates: List<Certificate>,
    private val hostname: String
) {
    /**
     * Recomputed on each read. With no transformer, the given list is used.
     */
    val certificateChain: List<X509Certificate> get() {
        val transformedCertificates = parent
            ?.clean(certificates, hostname)
            ?: certificates
        // Any entry that is not X.509 throws ClassCastException.
        return transformedCertificates.map { certificate ->
            certificate as X509Certificate
        }
    }
}
