package com.didi.loc.business.certs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Utility class for creating an SSLSocketFactory whose TLS context uses
 * a PinnedTrustManager built from the certificate given to the constructor.
 */
class CertPinnedSslFactory {

    final private SSLSocketFactory socketFactory;
    final private PinnedTrustManager trustManager;

    /**
     * Creates a PinnedTrustManager and an SSLSocketFactory that uses that trust manager.
     *
     * @param certStr The certificate to be pinned.
     */
    public CertPinnedSslFactory(String certStr)
            throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        // parseCertificate returns null for blank or unparsable input, so pinnedCert can be null
        // here, and the constructor does not throw in that case.
        X509Certificate pinnedCert = parseCertificate(certStr);
        trustManager = new PinnedTrustManager(pinnedCert);

        SSLContext ctx = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom uses
        // the default source. The pinned manager is the only trust manager this context consults.
        ctx.init(null, new TrustManager[] {trustManager}, null);
        socketFactory = ctx.getSocketFactory();
    }

    /**
     * Parses an X.509 certificate; returns null for a blank string or when parsing fails.
     */
    private static X509Certificate parseCertificate(String certString)
            {
        if (certString == null || certString.trim().isEmpty()) {
            return null;
        }

        X509Certificate cert = null;
        // The string is encoded with the platform default charset before CertificateFactory reads
        // it.
        InputStream certStream = new ByteArrayInputStream(certString.getBytes());
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            cert = (X509Certificate) cf.generateCertificate(certStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                certStream.close();
            } catch (Throwable ignore) {
            }
        }
        return cert;
    }

    /**
     * Getter for the pinned SSLSocketFactory
     *
     * @return the socket factory backed by the pinned trust manager
     */
    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
