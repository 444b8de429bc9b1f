package com.calletro.quickbrickplayerplugin;

import host.cdn.CdnStandIn;

// The test streams (stubs/cdn/media) as the CDN stand-in serves them.
public final class TestStreams {

    public static String url(String name) throws Exception {
        return CdnStandIn.start().url("/media/" + name).toString();
    }
}
