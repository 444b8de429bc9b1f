/*
 * Pins a client to the host's certificate. The test first reads the TLS version and the leaf
 * certificate pin from a real request. It then builds clients whose "sslPins" property lists a
 * matching or a non-matching pin, and checks that only a list containing the real pin connects.
 */
package com.calletro.util.server;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calletro.util.AppData;
import com.calletro.zapp.model.APAppMetaData;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.di.AppNetwork;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SSLPinnerTest {

    /**
     * sslPins is set before SSLPinner.apply reads it. Pins are separated by ";". The compatibility
     * factory's trust manager lets the handshake with the host succeed before pinning is checked.
     */
    private static Response get(String pins, String url) throws Exception {
        AppData.setProperty("sslPins", pins);
        TLSCompatibilitySocketFactory factory = new TLSCompatibilitySocketFactory();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().sslSocketFactory(factory, factory.getTrustManager());
        SSLPinner.apply(builder);
        return builder.build().newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void theHostIsTrustedOverModernTlsAndHeldToItsPins() throws Exception {
        String url = APAppMetaData.buildUrl("localizations", "en.json");
        String pin;
        try (Response response = AppNetwork.start().getGeneralHttpClient().call(url, "GET", null, null)) {
            // OkHttp orders TlsVersion from newest to oldest, so a result of 0 or less means TLS
            // 1.2 or newer.
            assertTrue(response.handshake().tlsVersion().compareTo(TlsVersion.TLS_1_2) <= 0);
            // The pin is taken from the leaf certificate, the first in the peer chain.
            pin = CertificatePinner.pin(response.handshake().peerCertificates().get(0));
        }
        String other = "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";
        // One matching pin in the list is enough, even if another does not match.
        try (Response response = get(other + ";" + pin, url)) {
            assertTrue(response.isSuccessful());
        }
        // With no matching pin, the handshake is refused with SSLPeerUnverifiedException.
        assertThrows(SSLPeerUnverifiedException.class, () -> get(other, url).close());
    }
}
