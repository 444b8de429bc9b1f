// Stand-in for ExoPlayer's DefaultTrackSelector: on each enabled renderer it picks the first video group, the audio
// group in the preferred audio language (else the first), and the text group in the preferred text language (else
// none). Languages match on their primary subtag, so "en" matches "en-US" and "en_GB".
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.HashSet;
import java.util.Set;

public class DefaultTrackSelector extends MappingTrackSelector {
    private ParametersBuilder parameters = new ParametersBuilder();

    /**
     * The context is ignored here, while ExoPlayer's selector uses it for defaults such as a text
     * language from the system captioning settings.
     */
    public DefaultTrackSelector(Context context) {
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        parameters = new ParametersBuilder(parametersBuilder);
        invalidate();
    }

    @Override
    protected TrackGroup selectGroup(int rendererIndex, int trackType, TrackGroupArray groups) {
        if (groups.length == 0 || parameters.disabledRenderers.contains(rendererIndex)) {
            return null;
        }
        String language = trackType == C.TRACK_TYPE_AUDIO ? parameters.preferredAudioLanguage
                : trackType == C.TRACK_TYPE_TEXT ? parameters.preferredTextLanguage : null;
        for (int i = 0; i < groups.length; i++) {
            String trackLanguage = groups.get(i).getFormat(0).language;
            if (language != null && trackLanguage != null && primary(language).equals(primary(trackLanguage))) {
                return groups.get(i);
            }
        }
        // Without a language match, text gets no group here, while ExoPlayer also weighs flags
        // such as default and forced.
        return trackType == C.TRACK_TYPE_TEXT ? null : groups.get(0);
    }

    private static String primary(String language) {
        return language.split("[-_]")[0].toLowerCase();
    }

    public static final class ParametersBuilder {
        private String preferredAudioLanguage;
        private String preferredTextLanguage;
        private final Set<Integer> disabledRenderers = new HashSet<>();

        private ParametersBuilder() {
        }

        private ParametersBuilder(ParametersBuilder other) {
            preferredAudioLanguage = other.preferredAudioLanguage;
            preferredTextLanguage = other.preferredTextLanguage;
            disabledRenderers.addAll(other.disabledRenderers);
        }

        public ParametersBuilder setPreferredAudioLanguage(String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            } else {
                disabledRenderers.remove(rendererIndex);
            }
            return this;
        }
    }
}
