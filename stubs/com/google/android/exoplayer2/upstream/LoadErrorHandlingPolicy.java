// Stand-in for ExoPlayer's LoadErrorHandlingPolicy: the stand-in does not retry failed loads.
package com.google.android.exoplayer2.upstream;

public interface LoadErrorHandlingPolicy {
}
