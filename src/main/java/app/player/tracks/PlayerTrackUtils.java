/*
 * Converts ExoPlayer track data into values for the React Native bridge and supplies player
 * settings. addAvailableTracks walks the mapped track info of every renderer and sorts each format
 * into a subtitle or audio list. It uses trackToMap to turn each format into a map, which is then
 * serialized as a JSON string. getUserAgent reads the plugin parameter map, and
 * getPlayWhenReadyReasonName maps player reason codes to event names. All methods are static and
 * keep no state.
 */
package app.player.tracks;

import com.calletro.quickbrickplayerplugin.DraneNixPlayerPlugin;
import com.calletro.quickbrickplayerplugin.VideoPlayerEvent;
import com.calletro.util.APLogger;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Map;

import org.json.JSONObject;

public final class PlayerTrackUtils {
    public static final PlayerTrackUtils INSTANCE = new PlayerTrackUtils();

    // translate a track format to a WritableMap to pass to the RN bridge
    public static WritableMap trackToMap(Format track, int index) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("index", index);
        if (track.language != null) {
            writableMap.putString("language", track.language);
        }

        if (track.label != null) {
            writableMap.putString("title", track.label);
        }

        if (track.id != null) {
            writableMap.putString("id", track.id);
        }

        writableMap.putString("type", track.sampleMimeType);
        Intrinsics.checkExpressionValueIsNotNull(writableMap, "writableMap");
        return writableMap;
    }

    /**
     * Returns null when the plugin has no parameter map or the map has no user_agent key. The
     * media source resolver passes the result straight to the HTTP data source factory.
     */
    public static String getUserAgent() {
        Map<String, String> draneNixParams = DraneNixPlayerPlugin.Companion.getParams();

        return draneNixParams != null ? draneNixParams.get("user_agent") : null;
    }


    /**
     * Codes 1 to 5 get named reasons; any other value, including 0, falls back to Unknown. The
     * cases are the reason codes the player reports.
     */
    public static String getPlayWhenReadyReasonName(int reason) {
        String eventName;
        switch (reason) {
            case Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST:
                eventName = VideoPlayerEvent.PlayWhenReadyChangeReason.UserRequest.value();
                break;
            case Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS:
                eventName = VideoPlayerEvent.PlayWhenReadyChangeReason.AudioFocusLoss.value();
                break;
            case Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY:
                eventName = VideoPlayerEvent.PlayWhenReadyChangeReason.AudioBecomingNoisy.value();
                break;
            case Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE:
                eventName = VideoPlayerEvent.PlayWhenReadyChangeReason.Remote.value();
                break;
            case Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM:
                eventName = VideoPlayerEvent.PlayWhenReadyChangeReason.EndOfMediaItem.value();
                break;
            default:
                eventName = VideoPlayerEvent.PlayWhenReadyChangeReason.Unknown.value();
        }

        return eventName;
    }

    // collects the text and audio tracks of all renderers as JSON strings
    public static void addAvailableTracks(MappingTrackSelector.MappedTrackInfo trackInfo, WritableArray availableSubs, WritableArray availableAudio) {
        Intrinsics.checkParameterIsNotNull(trackInfo, "trackInfo");
        Intrinsics.checkParameterIsNotNull(availableSubs, "availableSubs");
        Intrinsics.checkParameterIsNotNull(availableAudio, "availableAudio");

        // A format goes to at most one list: text tracks come first, otherwise audio when its MIME
        // type contains the lowercase word audio. Video formats and formats with no MIME type are
        // skipped.
        int rendererIndex = 0;
        // The outer loop walks the renderers; groupIndex, the middle index, is the one reported.
        for (int rendererCount = trackInfo.getRendererCount(); rendererIndex < rendererCount; ++rendererIndex) {
            TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
            Intrinsics.checkExpressionValueIsNotNull(trackGroups, "trackInfo.getTrackGroups(i)");

            // Because trackToMap receives the group position, every format in one group shares an
            // index. For example, a group at position 1 with two audio formats yields two audio
            // entries both marked index 1, and group 0 under two renderers reports 0 twice.
            for (int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {
                TrackGroup trackGroup = trackGroups.get(groupIndex);
                Intrinsics.checkExpressionValueIsNotNull(trackGroup, "tg.get(j)");

                for (int formatIndex = 0; formatIndex < trackGroup.length; ++formatIndex) {
                    Format format = trackGroup.getFormat(formatIndex);
                    Intrinsics.checkExpressionValueIsNotNull(format, "f.getFormat(k)");
                    // Logs every format visited, including ones that end up in neither list.
                    APLogger.verbose("DraneNixDefaultPlayerView", "Track format: " + format);

                    String mimeType = format.sampleMimeType;
                    // Every text track type counts as a subtitle: text/..., SubRip and TTML alike.
                    if (MimeTypes.getTrackType(mimeType) == C.TRACK_TYPE_TEXT) {
                        ReadableMap map = trackToMap(format, groupIndex);
                        // The map is copied into a HashMap and serialized with JSONObject, so each
                        // array element is a JSON string rather than a nested bridge map.
                        availableSubs.pushString((new JSONObject(map.toHashMap())).toString());
                    } else {
                        mimeType = format.sampleMimeType;
                        // The match is case sensitive, so a type written as Audio/... would not be
                        // collected.
                        if (mimeType != null && true == StringsKt.contains(mimeType, "audio", false)) {
                            ReadableMap map = trackToMap(format, groupIndex);
                            availableAudio.pushString((new JSONObject(map.toHashMap())).toString());
                        }
                    }
                }
            }
        }
    }
}
