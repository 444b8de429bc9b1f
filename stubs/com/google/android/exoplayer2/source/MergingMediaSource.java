// Stand-in for ExoPlayer's MergingMediaSource: plays several sources as one (e.g. a stream and its side-loaded
// subtitles); it loads each, takes the first one's timeline and joins their track groups. Any failing source fails it.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.Allocator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MergingMediaSource extends BaseMediaSource {
    private final MediaSource[] sources;

    public MergingMediaSource(MediaSource... sources) {
        super(sources[0].getMediaItem());
        this.sources = sources;
    }

    @Override
    protected Timeline load() throws IOException {
        Timeline[] timelines = new Timeline[sources.length];
        for (int i = 0; i < sources.length; i++) {
            int index = i;
            sources[i].prepareSource((source, timeline) -> timelines[index] = timeline, null);
            sources[i].maybeThrowSourceInfoRefreshError();
        }
        // Only the first source's timeline is returned and the others are never compared, whereas
        // ExoPlayer's merge fails with an IllegalMergeException when the sources' period counts
        // differ.
        return timelines[0];
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        List<MediaPeriod> periods = new ArrayList<>();
        List<TrackGroup> groups = new ArrayList<>();
        for (MediaSource source : sources) {
            MediaPeriod period = source.createPeriod(id, allocator, startPositionUs);
            periods.add(period);
            for (int i = 0; i < period.getTrackGroups().length; i++) {
                groups.add(period.getTrackGroups().get(i));
            }
        }
        TrackGroupArray merged = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        return new MediaPeriod() {
            @Override
            public TrackGroupArray getTrackGroups() {
                return merged;
            }

            @Override
            public List<Cue> getCues(TrackGroup group, long positionUs) {
                for (MediaPeriod period : periods) {
                    if (period.getTrackGroups().indexOf(group) >= 0) {
                        return period.getCues(group, positionUs);
                    }
                }
                return Collections.emptyList();
            }
        };
    }
}
