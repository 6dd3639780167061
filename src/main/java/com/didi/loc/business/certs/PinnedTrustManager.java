/*
 * Plugs into TLS as an X509TrustManager that accepts a peer only if the first certificate it sends
 * equals one fixed certificate. Client and server checks both go through checkPinned, and
 * getAcceptedIssuers reports that certificate as the sole issuer.
 */
package com.didi.loc.business.certs;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a peer only when its own certificate is exactly the pinned one; with no pinned
 * certificate it trusts nobody.
 */
class PinnedTrustManager implements X509TrustManager {

    private final X509Certificate pinned;

    PinnedTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        checkPinned(chain);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        checkPinned(chain);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // A new array on each call, so changing it leaves the pinned field alone; it is empty when
        // nothing is pinned.
        return pinned == null ? new X509Certificate[0] : new X509Certificate[] {pinned};
    }

    private void checkPinned(X509Certificate[] chain) throws CertificateException {
        if (pinned == null) {
            throw new CertificateException("no pinned certificate");
        }
        // Only chain[0], the peer's own certificate, is compared, using Certificate.equals on the
        // encoded bytes. A null or empty chain is rejected, and authType and the later chain
        // entries play no part.
        if (chain == null || chain.length == 0 || !pinned.equals(chain[0])) {
            throw new CertificateException("certificate is not the pinned one");
        }
    }
}
