/*
 * Helpers for picking a locale, building side-loaded subtitle sources for ExoPlayer and finding
 * renderers by track type. A subtitle track arrives as a string map with source, language and
 * label entries. Its MIME type is chosen from the file suffix, and a track whose suffix is unknown
 * or whose source is missing produces null instead of a source.
 */
package app.player.util;

import android.net.Uri;

import com.calletro.util.APLogger;
import com.calletro.util.AppData;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.C;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TrackHelpers {
    public static final TrackHelpers INSTANCE = new TrackHelpers();

    // Uses the app locale if it is one of the available localizations, otherwise the first available one.
    public static final String getPreferredLocale() {
        List<String> availableLocalizations = AppData.getAvailableLocalizations();
        Intrinsics.checkExpressionValueIsNotNull(availableLocalizations, "AppData.getAvailableLocalizations()");
        String locale = AppData.getLocale().toString();
        Intrinsics.checkExpressionValueIsNotNull(locale, "AppData.getLocale().toString()");
        // With no available localizations the app locale is returned unchanged; otherwise, for
        // example with available [en, fr] and app locale de, the result is en.
        if (!availableLocalizations.isEmpty() && !availableLocalizations.contains(locale)) {
            String first = availableLocalizations.get(0);
            Intrinsics.checkExpressionValueIsNotNull(first, "languageList[0]");
            locale = first;
        }
        return locale;
    }

    public final MediaSource createSubtitleSource(Map<String, String> track, HttpDataSource.Factory factory) {
        Intrinsics.checkParameterIsNotNull(track, "track");
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        String source = track.get("source");
        if (!(source == null || source.length() == 0)) {
            String subtitleMimeType = getSubtitleMimeType(source);
            if (subtitleMimeType != null) {
                Uri uri = Uri.parse(source);
                String language = track.get("language");
                // A missing language becomes und, the code for an undetermined language.
                if (language == null) {
                    language = "und";
                }
                // The subtitle is loaded through the given HTTP data source factory as a single
                // sample with unset duration, flagged with the subtitle role.
                return new SingleSampleMediaSource.Factory(factory).createMediaSource(new MediaItem.Subtitle(uri, subtitleMimeType, language, -1, C.ROLE_FLAG_SUBTITLE, track.get("label")), C.TIME_UNSET);
            }
        } else {
            APLogger.error("PlayerExo", "Missing 'source' url in the subtitles track");
        }
        // Also reached when the suffix is unknown; getSubtitleMimeType has already logged that
        // case.
        return null;
    }

    public final String getSubtitleMimeType(String source) {
        String mimeType;
        // Suffix matching is case-sensitive and must sit at the very end, so sub.VTT or
        // sub.vtt?token=1 resolve to null.
        if (StringsKt.endsWith(source, ".vtt", false)) {
            mimeType = "text/vtt";
        } else if (StringsKt.endsWith(source, ".ttml", false)) {
            mimeType = "application/ttml+xml";
        } else if (StringsKt.endsWith(source, ".srt", false)) {
            mimeType = "application/x-subrip";
        } else if (StringsKt.endsWith(source, ".ass", false) || StringsKt.endsWith(source, ".ssa", false)) {
            mimeType = "text/x-ssa";
        } else {
            APLogger.warn("TracksHelpers", "Failed to resolve MIME type for text stream " + source);
            mimeType = null;
        }
        return mimeType;
    }

    public final List<Integer> findTrackIndices(com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo trackInfo, int trackType) {
        Intrinsics.checkParameterIsNotNull(trackInfo, "trackInfo");
        int count = trackInfo.getRendererCount();
        if (count <= 0) {
            return CollectionsKt.emptyList();
        }
        ArrayList<Integer> indices = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            // Collects every renderer index whose type equals trackType, compared against the
            // C.TRACK_TYPE constants; for example renderers video, audio and text queried for text
            // give [2].
            if (trackInfo.getRendererType(index) == trackType) {
                indices.add(Integer.valueOf(index));
            }
        }
        return indices;
    }
}
