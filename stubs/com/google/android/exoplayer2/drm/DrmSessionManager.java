// Stand-in for ExoPlayer's DrmSessionManager: the stand-in plays no protected content.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
}
