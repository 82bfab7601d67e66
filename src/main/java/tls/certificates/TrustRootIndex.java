package tls.certificates;

import java.security.cert.X509Certificate;

/** Looks up trusted certificates by the certificates they signed. */
public interface TrustRootIndex {
    /**
     * Returns null if {@code caCerts} doesn't have any certificate that can trust {@code
     * testRoot}; otherwise returns the certificate that signed {@code testRoot}.*/
    X509Certificate findTrustedCertificate( X509Certificate testRoot);

}
