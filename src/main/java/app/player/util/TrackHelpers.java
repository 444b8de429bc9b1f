package app.player.util;

import android.net.Uri;

import com.calletro.util.APLogger;
import com.calletro.util.AppData;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import g.f.b.b.d2.b0;
import g.f.b.b.d2.r0;
import g.f.b.b.s0;

import j.k.j_2;
import j.p.c.h_2;
import j.u.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TrackHelpers {
    public static final TrackHelpers INSTANCE = new TrackHelpers();

    // Uses the app locale if it is one of the available localizations, otherwise the first available one.
    public static final String getPreferredLocale() {
        List<String> availableLocalizations = AppData.getAvailableLocalizations();
        h_2.a(availableLocalizations, "AppData.getAvailableLocalizations()");
        String locale = AppData.getLocale().toString();
        h_2.a(locale, "AppData.getLocale().toString()");
        // An empty list keeps the app locale. The match is on the whole string, so locale "en_US"
        // with ["es", "en"] yields "es".
        if (!availableLocalizations.isEmpty() && !availableLocalizations.contains(locale)) {
            String first = availableLocalizations.get(0);
            h_2.a(first, "languageList[0]");
            locale = first;
        }
        return locale;
    }

    public final b0 createSubtitleSource(Map<String, String> track, HttpDataSource.a factory) {
        h_2.d(track, "track");
        h_2.d(factory, "factory");
        String source = track.get("source");
        // A null or empty source logs an error and yields null. An unrecognized extension also
        // yields null, with only the warning from getSubtitleMimeType.
        if (!(source == null || source.length() == 0)) {
            String subtitleMimeType = getSubtitleMimeType(source);
            if (subtitleMimeType != null) {
                Uri parse = Uri.parse(source);
                String language = track.get("language");
                if (language == null) {
                    // "und" is the ISO 639 code for an undetermined language.
                    language = "und";
                }
                // The label is null when the track has no "label" entry.
                return new r0.b(factory).a(new s0.f_2(parse, subtitleMimeType, language, -1, 128, track.get("label")), -9223372036854775807L);
            }
        } else {
            APLogger.error("PlayerExo", "Missing 'source' url in the subtitles track");
        }
        return null;
    }

    public final String getSubtitleMimeType(String source) {
        String mimeType;
        if (m_2.a(source, ".vtt", false, 2, (Object) null)) {
            mimeType = "text/vtt";
        } else if (m_2.a(source, ".ttml", false, 2, (Object) null)) {
            mimeType = "application/ttml+xml";
        } else if (m_2.a(source, ".srt", false, 2, (Object) null)) {
            mimeType = "application/x-subrip";
        } else if (m_2.a(source, ".ass", false, 2, (Object) null) || m_2.a(source, ".ssa", false, 2, (Object) null)) {
            mimeType = "text/x-ssa";
        } else {
            APLogger.warn("TracksHelpers", "Failed to resolve MIME type for text stream " + source);
            mimeType = null;
        }
        return mimeType;
    }

    public final List<Integer> findTrackIndices(g.f.b.b.f2.g_2.a trackInfo, int trackType) {
        h_2.d(trackInfo, "trackInfo");
        int count = trackInfo.a();
        // A zero or negative count returns early with an empty list.
        if (count <= 0) {
            return j_2.a();
        }
        ArrayList arrayList = new ArrayList();
        // Indices come out ascending, and the list is empty when no index matches trackType.
        for (int index = 0; index < count; index++) {
            if (trackInfo.a(index) == trackType) {
                arrayList.add(Integer.valueOf(index));
            }
        }
        return arrayList;
    }
}
