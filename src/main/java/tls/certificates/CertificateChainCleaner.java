package tls.certificates;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner is responsible for establishing trust for a certificate chain. A chain begins with the server certificate and continues with successive intermediate certificates.
 *
 * @see BasicCertificateChainCleaner
 */
public abstract class CertificateChainCleaner {
    /**
     * 沿签发者链最多查找的证书数量
     */
    static final int MAX_SIGNING_DEPTH = 9;

    /**
     * Returns a cleaned chain for {@code chain}. This method throws if the complete chain to a trusted CA certificate cannot be established.
     */
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

}
