// Stand-in for ExoPlayer's MappingTrackSelector: maps a source's track groups to the three renderers a player has
// (video, audio, text; a group's type comes from its first format's MIME type, groups of other types are dropped) and
// picks one group or none per renderer through the subclass's rules.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.List;

public abstract class MappingTrackSelector {
    // The player's renderers by their track type.
    public static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private Runnable invalidationListener;
    private MappedTrackInfo currentMappedTrackInfo;

    // The player's call to select again when the selection rules change.
    public final void init(Runnable invalidationListener) {
        this.invalidationListener = invalidationListener;
    }

    protected final void invalidate() {
        if (invalidationListener != null) {
            invalidationListener.run();
        }
    }

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    // The selected group of each renderer, indexed by track type (null for none).
    public final TrackGroup[] selectTracks(TrackGroupArray trackGroups) {
        TrackGroupArray[] rendererGroups = new TrackGroupArray[RENDERER_TYPES.length];
        TrackGroup[] selected = new TrackGroup[C.TRACK_TYPE_TEXT + 1];
        for (int renderer = 0; renderer < RENDERER_TYPES.length; renderer++) {
            List<TrackGroup> groups = new ArrayList<>();
            for (int i = 0; i < trackGroups.length; i++) {
                if (MimeTypes.getTrackType(trackGroups.get(i).getFormat(0).sampleMimeType) == RENDERER_TYPES[renderer]) {
                    groups.add(trackGroups.get(i));
                }
            }
            rendererGroups[renderer] = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
            selected[RENDERER_TYPES[renderer]] = selectGroup(renderer, RENDERER_TYPES[renderer], rendererGroups[renderer]);
        }
        currentMappedTrackInfo = new MappedTrackInfo(rendererGroups);
        return selected;
    }

    protected abstract TrackGroup selectGroup(int rendererIndex, int trackType, TrackGroupArray groups);

    public static final class MappedTrackInfo {
        private final TrackGroupArray[] rendererTrackGroups;

        private MappedTrackInfo(TrackGroupArray[] rendererTrackGroups) {
            this.rendererTrackGroups = rendererTrackGroups;
        }

        public int getRendererCount() {
            return rendererTrackGroups.length;
        }

        public int getRendererType(int rendererIndex) {
            return RENDERER_TYPES[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }
    }
}
