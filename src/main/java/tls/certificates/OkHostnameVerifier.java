package tls.certificates;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Matches a host name only against the subject alternative names of the first peer certificate;
 * the subject common name is never consulted.
 */
public final class OkHostnameVerifier implements HostnameVerifier {

    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            X509Certificate certificate = (X509Certificate) certificates[0];
            return matchesHostname(host, certificate);
        } catch (SSLException e) {
            // An unverified peer raises SSLPeerUnverifiedException, a subclass of SSLException, so
            // it yields false.
            return false;
        }
    }


    public boolean matchesHostname(String hostname, X509Certificate certificate) {
        // When the pattern matches, only IP address names are compared and DNS names are ignored.
        boolean maybeIp = okhttp3.internal.Util.verifyAsIpAddress(hostname); // may be ip address or dns name
        if (maybeIp) {
            // just check the ip address
            List<String> ipAddress = getSubjectAltNamesOfType(certificate, 7);
            for (int i = 0, size = ipAddress.size(); i < size; i++) {
                // Plain case-insensitive text comparison, so differently written forms of the same
                // address do not match.
                if (hostname.equalsIgnoreCase(ipAddress.get(i))) {
                    return true;
                }
            }
            return false;
        }

        // maybe sub-domain name
        String lowerCaseHostname = hostname.toLowerCase(Locale.US);
        List<String> dnsNameList = getSubjectAltNamesOfType(certificate, 2); // dns name
        for (String dnsName : dnsNameList) {
            if (matchesDns(lowerCaseHostname, dnsName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true if {@code hostname} matches the subject alt name {@code pattern}.
     *
     * @param hostname 需要验证的域名
     * @param pattern  证书里面的domain
     * @return 验证结果
     */
    private boolean matchesDns(String hostname, String pattern) {
        // normalize pattern of the subject
        String subjectAltName = pattern;
        String domain = hostname;

        // reject empty names and names with a leading dot or a trailing ".."
        if (domain == null || domain.length() == 0
                || domain.startsWith(".") || domain.endsWith("..")
                || subjectAltName == null || subjectAltName.length() == 0
                || subjectAltName.startsWith(".") || subjectAltName.endsWith("..")) {
            return false;
        }

        // 末尾添加一个 .
        if (!domain.endsWith(".")) {
            // Appending a dot makes "example.com" and "example.com." compare equal.
            domain += ".";
        }
        if (!subjectAltName.endsWith(".")) {
            subjectAltName += ".";
        }
        // The host name arrives lowercased from matchesHostname, so only the pattern needs it
        // here.
        subjectAltName = subjectAltName.toLowerCase(Locale.US);

        // subjectAltName 不包含 *
        if (!subjectAltName.contains("*")) {
            return domain.equals(subjectAltName);
        }

        // The only legal wildcard format is:
        // *.example.com
        // matches sub.example.com
        // but not example.com and sub.sub.example.com
        if (!subjectAltName.startsWith("*.") // must be like "*.example.com"
                || subjectAltName.indexOf('*', 1) != -1 // only one '*'
                || domain.length() < subjectAltName.length() // hostname shorter than the pattern
                || "*.".equals(subjectAltName) // just '*.'
        ) {
            // For example "example.com." (12 characters) against "*.example.com." (14) fails the
            // length check, so a wildcard never matches the bare domain.
            return false;
        }

        // Drop the * from *.example.com. => .example.com.
        subjectAltName = subjectAltName.substring(1);
        if (!domain.endsWith(subjectAltName)) {
            return false;
        }

        // Example: "sub.example.com." (16) against ".example.com." (13) gives 3; no dot lies
        // before index 3, so it matches. "a.sub.example.com." gives 5 with a dot at 1, so it
        // fails.
        int foundDotIndex = domain.length() - subjectAltName.length();
        if (foundDotIndex > 0 && domain.lastIndexOf('.', foundDotIndex - 1) != -1) {
            // the wildcard may only stand for a single label
            return false;
        }

        return true;
    }


    /**
     * Returns the Subject Alternative Names (SANs) of this certificate.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        // IP addresses come first in the result, then DNS names.
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List<String> hostNames = getSubjectAltNamesOfType(certificate, 2);
        List<String> altNames = new ArrayList<>(ipAddresses.size() + hostNames.size());
        altNames.addAll(ipAddresses);
        altNames.addAll(hostNames);
        return altNames;
    }

    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            // null means the certificate has no subject alternative name extension.
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> element : subjectAltNames) {
                if (element == null || element.size() < 2) {
                    continue;
                }
                // Each entry is a list of the Integer name type followed by the value; null or
                // shorter entries are skipped.
                Integer alternativeNameType = (Integer) element.get(0);
                if (alternativeNameType == null || alternativeNameType != type) {
                    continue;
                }
                // For types 2 and 7 the value is a String.
                String hostname = (String) element.get(1);
                if (hostname != null) {
                    result.add(hostname);
                }
            }
            return result;
        } catch (CertificateParsingException ignored) {
            // An unparsable extension yields no names, so host name matching then fails.
            return Collections.emptyList();
        }
    }
}
