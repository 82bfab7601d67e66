/*
 * Indexes the given CA certificates by their subject X.500 principal, so that a certificate's
 * issuer name picks out a small set of candidates, and then finds the candidate whose public key
 * verifies that certificate's signature. Equality and hash code come from the map alone, so two
 * indexes built from the same certificates compare equal whatever order they were passed in.
 */
package tls.certificates;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * TrustRootIndex 的简单实现
 */
public final class BasicTrustRootIndex implements TrustRootIndex {

    public final Map<X500Principal, Set<X509Certificate>> subjectToCerts = new LinkedHashMap<>();

    /**
     * @param caCerts 根证书集合
     */
    public BasicTrustRootIndex(X509Certificate... caCerts) {
        // Certificates that share a subject are grouped in one set, and a repeated certificate is
        // kept once because the set ignores equal entries.
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Set<X509Certificate> set = subjectToCerts.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>(1);
                subjectToCerts.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
    }


    /**
     * 找到签名了 cert 的受信任证书
     *
     * @param cert 待验证的证书
     * @return 受信任证书 或者 null
     */
    @Override
    public X509Certificate findTrustedCertificate(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> set = subjectToCerts.get(issuerX500Principal);
        if (set == null) {
            return null;
        }

        // Candidates are tried in insertion order and the first whose key verifies the signature
        // is returned. Any exception from verify just moves on to the next candidate, and null is
        // returned when none succeeds.
        for (X509Certificate rootCert : set) {
            PublicKey publicKey = rootCert.getPublicKey();
            try {
                cert.verify(publicKey);
                return rootCert;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof BasicTrustRootIndex
                && ((BasicTrustRootIndex) other).subjectToCerts.equals(this.subjectToCerts);
    }


    @Override
    public int hashCode() {
        return subjectToCerts.hashCode();
    }
}
