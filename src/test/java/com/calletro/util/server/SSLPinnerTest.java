package com.calletro.util.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calletro.util.AppData;
import com.calletro.util.exception.APException;
import com.calletro.zapp.model.APAppMetaData;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.di.AppNetwork;
import okhttp3.CertificatePinner;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SSLPinnerTest {

    @After
    public void unpin() {
        AppData.setProperty("sslPins", "");
    }

    @Test
    public void theHostIsTrustedOverModernTlsAndHeldToItsPins() throws Exception {
        String url = APAppMetaData.buildUrl("localizations", "en.json");
        String pin;
        try (Response response = AppNetwork.start().getGeneralHttpClient().call(url, "GET", null, null)) {
            assertTrue(response.handshake().tlsVersion().compareTo(TlsVersion.TLS_1_2) <= 0);
            pin = CertificatePinner.pin(response.handshake().peerCertificates().get(0));
        }

        AppData.setProperty("sslPins", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=;" + pin);
        AppNetwork.start().getGeneralHttpClient().doGet(url, null);
        AppData.setProperty("sslPins", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
        try {
            AppNetwork.start().getCalletro2Client().doGet(url, null);
            throw new AssertionError("accepted");
        } catch (APException.APConnectionException e) {
            assertEquals(SSLPeerUnverifiedException.class, e.getRootCause().getClass());
        }
    }
}
