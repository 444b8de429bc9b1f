// Stand-in for ExoPlayer's TrackSelectionArray: passed with onTracksChanged; its callers read nothing from it.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
