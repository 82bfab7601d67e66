package tls.certificates;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner that uses a {@link TrustRootIndex} of trusted CA certificates to build a chain
 * from the server certificate to a trusted certificate.
 *
 * <p>Starting with the server certificate, each step looks for a trusted certificate that signed the last
 * certificate of the chain. If there is none, it looks for a certificate of the presented chain that signed it.
 * The chain is complete once a self-signed trusted certificate is reached.
 */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    /**
     * Two cleaners are equal when their trust indexes are equal, and hashCode follows the same
     * rule, so the index alone decides identity.
     */
    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Works on a copy, so removing used certificates never changes the caller's list, and each
        // presented certificate is used at most once.
        ArrayDeque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // An empty chain makes removeFirst throw NoSuchElementException rather than an
        // SSLPeerUnverifiedException.
        result.add(queue.removeFirst()); // 链首的服务器证书
        boolean foundTrustedCert = false;

        // 以一个非CA 证书为基础, 想要找到根证书 最多MAX_SIGNING_DEPTH 个证书
        followIssuerChain:
        for (int i = 0; i < MAX_SIGNING_DEPTH; i++) {
            // Every certificate must be an X509Certificate, or the cast throws ClassCastException.
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // 找到签名了 toVerify 的受信任证书
            X509Certificate trustedCert = trustRootIndex.findTrustedCertificate(toVerify);
            if (trustedCert != null) {
                // 添加到 result
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    // When the server certificate is itself the trusted certificate, it is not
                    // added a second time.
                    result.add(trustedCert);
                }
                // Only a self-signed trusted certificate ends the chain; a trusted intermediate
                // keeps the walk going toward its root.
                if (verifySignedBy(trustedCert, trustedCert)) {
                    return result; // self-signed 我们找到了根证书
                }
                foundTrustedCert = true;
                continue;
            }

            // if no trusted cert, look in the presented chain for the cert that signed toVerify
            for (Iterator<Certificate> iterator = queue.iterator(); iterator.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) iterator.next();
                // The first presented certificate that verifies wins, whatever its position in the
                // presented order.
                if (verifySignedBy(toVerify, signingCert)) {
                    iterator.remove();
                    result.add(signingCert);
                    continue followIssuerChain;
                }
            }

            // no signing cert found: keep the chain if a trusted cert was found, else fail
            if (foundTrustedCert) {
                // A chain that reached a trusted intermediate is returned even though no root was
                // found above it.
                return result;
            }

            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
        }

        // Reached after MAX_SIGNING_DEPTH (9) steps without meeting a self-signed trusted
        // certificate.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }


    /**
     * Returns true if {@code signingCert}'s subject is the issuer of {@code toVerify} and its public key
     * verifies the signature of {@code toVerify}. If so, it can be said to have signed the certificate.
     */
    public final boolean verifySignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The cheap name check runs first, so the signature is verified only for a certificate
        // whose subject matches the issuer.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            // verify throws on a wrong key or a bad signature; every GeneralSecurityException
            // counts as "not signed by".
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException thrown) {
            // Assume the signing cert didn't sign this certificate.
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BasicCertificateChainCleaner
                && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
