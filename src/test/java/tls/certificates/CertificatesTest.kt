/*
 * Unit tests check OkHostnameVerifier and BasicCertificateChainCleaner against certificates built
 * on the fly with Bouncy Castle. cert makes an EC certificate signed by the signer's key, with
 * subject alternative names when any are given. session fakes an SSLSession that answers only
 * getPeerCertificates. One leaf carries the names the hostname tests use. A root, an intermediate
 * and a leaf signed through them feed the chain tests, and the trust index there holds only the
 * root.
 */
package tls.certificates

import java.lang.reflect.Proxy
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CertificatesTest {

    /**
     * Each call makes a new EC key pair, so certificates from different calls never share a key.
     */
    private fun keys(): KeyPair = KeyPairGenerator.getInstance("EC").genKeyPair()

    private fun cert(subject: String, key: KeyPair, issuer: String = subject, signer: KeyPair = key, vararg sans: GeneralName): X509Certificate {
        // Every certificate gets serial 1 and a validity from the epoch to 4e12 ms after it, wide
        // enough that dates play no part in these tests.
        val builder = JcaX509v3CertificateBuilder(X500Name("CN=$issuer"), BigInteger.ONE, Date(0), Date(4e12.toLong()), X500Name("CN=$subject"), key.public)
        // The SAN extension is added only when names are given, and it is marked non-critical.
        if (sans.isNotEmpty()) builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(sans))
        // With signer left as key the certificate is self-signed; passing another pair and issuer
        // name makes it issued by that one.
        return JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(signer.private)))
    }

    /**
     * Every other SSLSession method returns null from this proxy. peer can throw to stand for a
     * session whose peer is not verified.
     */
    private fun session(peer: () -> Array<X509Certificate>) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
        if (method.name == "getPeerCertificates") peer() else null
    } as SSLSession

    private val leafKey = keys()
    /**
     * The names are a mixed-case DNS name, a one-label wildcard, an IP address entry, and an IP
     * written as a DNS name.
     */
    private val leaf = cert("leaf", leafKey, sans = arrayOf(
        GeneralName(GeneralName.dNSName, "www.Example.com"), GeneralName(GeneralName.dNSName, "*.example.org"),
        GeneralName(GeneralName.iPAddress, "10.0.0.1"), GeneralName(GeneralName.dNSName, "10.0.0.2")))

    @Test
    fun verifiesTheSessionPeer() {
        assertTrue(OkHostnameVerifier.INSTANCE.verify("www.example.com", session { arrayOf(leaf) }))
        // When the peer certificates cannot be had, verify returns false instead of throwing.
        assertFalse(OkHostnameVerifier.INSTANCE.verify("www.example.com", session { throw SSLPeerUnverifiedException("none") }))
    }

    @Test
    fun matchesCaseInsensitiveOneLabelWildcardsAndIpsOnlyAgainstIpNames() {
        val verifier = OkHostnameVerifier.INSTANCE
        assertTrue(verifier.matchesHostname("WWW.example.COM", leaf))
        assertFalse(verifier.matchesHostname("example.com", leaf))
        assertTrue(verifier.matchesHostname("sub.example.org", leaf))
        // The wildcard stands for exactly one label, so it matches neither the bare domain nor a
        // host two labels deep.
        assertFalse(verifier.matchesHostname("example.org", leaf))
        assertFalse(verifier.matchesHostname("a.sub.example.org", leaf))
        assertTrue(verifier.matchesHostname("10.0.0.1", leaf))
        assertFalse(verifier.matchesHostname("10.0.0.2", leaf))
    }

    private val rootKey = keys()
    private val midKey = keys()
    private val root = cert("root", rootKey)
    private val mid = cert("mid", midKey, "root", rootKey)
    private val signedLeaf = cert("leaf", leafKey, "mid", midKey)
    /**
     * Only root is trusted, so mid has to be found among the certificates passed in.
     */
    private val cleaner = BasicCertificateChainCleaner(BasicTrustRootIndex(root))

    @Test
    fun chainComesBackInSigningOrder() {
        // The input order does not matter, and the trusted root is appended when the given chain
        // stops at mid.
        assertEquals(listOf(signedLeaf, mid, root), cleaner.clean(listOf(signedLeaf, root, mid), "h"))
        assertEquals(listOf(signedLeaf, mid, root), cleaner.clean(listOf(signedLeaf, mid), "h"))
    }

    @Test
    fun chainNotSignedByATrustedCertIsRefused() {
        // These carry the same issuer names as the real chain but are signed by fresh keys, so
        // matching names alone does not pass them.
        val byOtherRootKey = cert("leaf", leafKey, "root", keys())
        val byOtherMidKey = cert("leaf", leafKey, "mid", keys())
        assertThrows(SSLPeerUnverifiedException::class.java) { cleaner.clean(listOf(byOtherRootKey), "h") }
        assertThrows(SSLPeerUnverifiedException::class.java) { cleaner.clean(listOf(byOtherMidKey, mid, root), "h") }
    }
}
