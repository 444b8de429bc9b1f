// Stand-in for ExoPlayer's MediaPeriod: a loaded source's track groups, and (no text renderer here) a text track's
// cues at a position.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public interface MediaPeriod {
    TrackGroupArray getTrackGroups();

    default List<Cue> getCues(TrackGroup group, long positionUs) {
        return Collections.emptyList();
    }
}
