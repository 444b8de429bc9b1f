/*
 * Checks how request parameters are joined and signed. The helper joins them with and without URL
 * encoding, and adds the API fields and an MD5 signature. The app's signing client signs requests
 * to the host, and the general client does not. The host rejects a signed URL whose parameter was
 * changed. The signature is recomputed here from the private key to confirm its formula.
 */
package com.calletro.util.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calletro.loader.APLoaderRequestsHelper;
import com.calletro.util.AppData;
import com.calletro.util.HashUtil;
import com.calletro.util.exception.APException;
import com.calletro.zapp.model.APAppMetaData;

import java.util.LinkedHashMap;
import java.util.Map;

import app.di.AppNetwork;
import app.di.DaggerApplicationComponent;
import okhttp3.HttpUrl;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

    @Test
    public void paramsAreJoinedAndSignedWithThePrivateKey() {
        // Insertion order q then id is kept, so the unsigned join can be compared exactly.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a b");
        params.put("id", "7");
        // The unencoded join keeps the raw space and has no leading "&".
        assertEquals("q=a b&id=7", APLoaderRequestsHelper.prepareUrlParamsWithoutEncoding(params));
        // The encoded join starts with "&" and writes the space as %20.
        assertEquals("&q=a%20b&id=7", APLoaderRequestsHelper.prepareUrlParams(params));

        Map<String, String> signed = APLoaderRequestsHelper.signRequestParams("/items", params, null);
        assertEquals("com.calletro", signed.get("api[bundle]"));
        assertEquals("android", signed.get("api[store]"));
        assertEquals("1.0.0", signed.get("api[bver]"));
        // The signature is removed so the remaining parameters are exactly the string it was
        // computed over.
        String sig = signed.remove("api[sig]");
        String key = AppData.getProperty("apiPrivateKey");
        // The signature is md5(key + path + unencoded parameters + key).
        assertEquals(HashUtil.md5(key + "/items" + APLoaderRequestsHelper.prepareUrlParamsWithoutEncoding(signed) + key), sig);
        // The signed map is sorted by key: the api[...] fields come first, "api[bundle]" before
        // "api[bver]", and the map ends "&id=7&q=a b".
        assertTrue(APLoaderRequestsHelper.prepareUrlParamsWithoutEncoding(signed).startsWith("api[bundle]=com.calletro&api[bver]="));
        assertTrue(APLoaderRequestsHelper.prepareUrlParamsWithoutEncoding(signed).endsWith("&id=7&q=a b"));
    }

    @Test
    public void theSigningClientSignsRequestsToTheHostOnly() throws Exception {
        DaggerApplicationComponent component = AppNetwork.start();
        String url = APAppMetaData.buildUrl("localizations", "en.json") + "?q=a%20b";
        // The calletro2 client signs the outgoing URL and decodes %20 back to a space in the
        // value.
        component.getCalletro2Client().doGet(url, null);
        HttpUrl signed = AppNetwork.lastRequest().getRequestUrl();
        assertEquals("a b", signed.queryParameter("q"));
        assertEquals("android", signed.queryParameter("api[os_type]"));
        // An MD5 signature in hex is 32 characters long.
        assertEquals(32, signed.queryParameter("api[sig]").length());

        component.getGeneralHttpClient().doGet(url, null);
        // The general client adds nothing, so only "q" is present.
        assertEquals(1, AppNetwork.lastRequest().getRequestUrl().querySize());

        // The stand-in checks the signature: the signed url passes, a changed parameter does not.
        component.getGeneralHttpClient().doGet(signed.toString(), null);
        try {
            component.getGeneralHttpClient().doGet(signed.newBuilder().setQueryParameter("q", "c").build().toString(), null);
            // Reached only if the altered URL was accepted.
            throw new AssertionError("accepted");
        } catch (APException.APConnectionException e) {
            assertEquals(403, e.getStatusCode());
        }

        // The signer must leave requests to other hosts unsigned.
        RequestSigner signer = component.requestSigner.get();
        assertFalse(signer.isSigningNeeded(new Request.Builder().url("https://other.example/x").build()));
    }
}
