package com.calletro.util.server;

import android.net.Uri;

import com.calletro.util.AppData;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * Pins the app's host to the public keys listed in the property sslPins ("sha256/...", separated
 * by ';'). Without pins the host is checked against the trust store alone.
 */
public class SSLPinner {

    public static void apply(OkHttpClient.Builder builder) {
        String[] pins = AppData.getArrayProperty("sslPins");
        if (pins.length > 0) {
            builder.certificatePinner(new CertificatePinner.Builder().add(Uri.parse(ServerUtil.getHostBaseUrl()).getHost(), pins).build());
        }
    }
}
