// Stand-in for ExoPlayer's DataSpec: what a data source opens (a uri).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }

    public static final class Builder {
        private Uri uri;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public DataSpec build() {
            return new DataSpec(uri);
        }
    }
}
