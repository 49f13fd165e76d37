package app.certificates

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateChainLoader(
    private val parent: CertificateClient,
    private val certificates: List<Certificate>,
    private val hostname: String
) {
    /**
     * Recomputed on each read. With no transformer, the given list is used.
     */
    val certificateChain: List<X509Certificate> get() {
        val transformedCertificates = parent.transformer
            ?.transform(certificates, hostname)
            ?: certificates
        // Any entry that is not X.509 throws ClassCastException.
        return transformedCertificates.map { certificate ->
            certificate as X509Certificate
        }
    }
}
