/*
 * Starts local TLS servers, each with its own freshly generated self-signed certificate, and
 * connects through CertPinnedSslFactory with a PEM pin. A handshake succeeds only when the server
 * presents the pinned certificate. A certificate from another server, an empty pin or unparsable
 * text each make the handshake fail with SSLException. Because each server has its own key, no two
 * servers present the same certificate.
 */
package com.didi.loc.business.certs

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class CertPinnedSslFactoryTest {

    /** A local TLS server with a new self-signed certificate; gives its port and that certificate. */
    private fun tlsServer(): Pair<Int, X509Certificate> {
        // A 256-bit EC key, which is the key type SHA256withECDSA needs below.
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val now = System.currentTimeMillis()
        // Subject and issuer are the same name, so the certificate signs itself. It is valid from
        // a minute before now to an hour after, and the serial is the current time.
        val cert = JcaX509CertificateConverter().getCertificate(
            JcaX509v3CertificateBuilder(X500Name("CN=127.0.0.1"), BigInteger.valueOf(now), Date(now - 60_000),
                Date(now + 3_600_000), X500Name("CN=127.0.0.1"), keys.public)
                .build(JcaContentSignerBuilder("SHA256withECDSA").build(keys.private)))
        // An in-memory PKCS12 store whose only key entry holds the private key, an empty password
        // and the one-certificate chain.
        val store = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("k", keys.private, CharArray(0), arrayOf(cert)) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }
        // Only key managers are given, because this context serves the certificate and does not
        // check peers.
        val ctx = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        // Port 0 lets the system pick a free port, which is read back below.
        val server = ctx.serverSocketFactory.createServerSocket(0) as SSLServerSocket
        thread(isDaemon = true) {
            // Each accepted connection is handshaken and closed. runCatching keeps a failed client
            // handshake from ending the loop, and the daemon thread does not keep the JVM running.
            server.use { while (true) runCatching { (it.accept() as SSLSocket).use { s -> s.startHandshake() } } }
        }
        return server.localPort to cert
    }

    /**
     * The MIME encoder wraps the Base64 body into lines between the BEGIN and END markers.
     */
    private fun pem(cert: X509Certificate) =
        "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(cert.encoded) + "\n-----END CERTIFICATE-----\n"

    /**
     * A new factory is made for each pin. The handshake throws if the server's certificate does
     * not match the pin.
     */
    private fun handshake(pinned: String, port: Int) =
        (CertPinnedSslFactory(pinned).socketFactory.createSocket("127.0.0.1", port) as SSLSocket).use { it.startHandshake() }

    @Test
    fun connectsOnlyToThePinnedCertificate() {
        val (port, cert) = tlsServer()
        val (otherPort, _) = tlsServer()
        handshake(pem(cert), port)
        // The pin from the first server does not match the other server's own certificate.
        assertThrows(SSLException::class.java) { handshake(pem(cert), otherPort) }
        // nothing pinned: nothing trusted
        assertThrows(SSLException::class.java) { handshake("", port) }
        // Text that is not a certificate also ends in SSLException rather than in a parsing
        // exception.
        assertThrows(SSLException::class.java) { handshake("not a certificate", port) }
    }
}
