// Stand-in for ExoPlayer's MediaSourceEventListener: the stand-in's sources report no load events.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
