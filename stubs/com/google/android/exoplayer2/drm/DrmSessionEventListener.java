// Stand-in for ExoPlayer's DrmSessionEventListener: the stand-in's sources report no DRM events.
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
}
