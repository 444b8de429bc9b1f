package com.calletro.quickbrickplayerplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.player.PlayerHolder;

import com.calletro.quickbrickplayerplugin.helper.EntryHelpers;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayerExoTest {
    private final List<String> shown = new ArrayList<>();
    /**
     * Records the first cue's text, or "" when the cue list is empty, that is, when subtitles are
     * cleared.
     */
    private final IPlayer.CombinedEventListener listener = new IPlayer.CombinedEventListener() {
        @Override
        public void onCues(List<Cue> cues) {
            shown.add(cues.isEmpty() ? "" : cues.get(0).text.toString());
        }

        @Override
        public void sendAdEvent(VideoPlayerEvent event, Map<String, ?> params, long videoPosition) {
        }
    };

    /**
     * A player on a view, opened on an HLS stream with two side-loaded subtitles: English WebVTT
     * and German SubRip.
     */
    private PlayerExo playerWithSubtitles() throws Exception {
        PlayerExo player = new PlayerExo(RuntimeEnvironment.getApplication());
        player.attach(new PlayerView(RuntimeEnvironment.getApplication(), null), listener);
        player.open(Map.of("id", "1", "content", Map.of("src", PlayerFixtures.url("master.m3u8")),
                "text_tracks", List.of(Map.of("source", PlayerFixtures.url("subs_en.vtt"), "language", "en"),
                        Map.of("source", PlayerFixtures.url("subs_de.srt"), "language", "de"))));
        return player;
    }

    @Test
    public void subtitlesFollowTheChosenLanguageAndStayOffWhenSwitchedOffBeforeLoading() throws Exception {
        PlayerExo player = playerWithSubtitles();
        // The language is set before the looper runs, so the selection made after loading picks
        // German; its first cue is "Hallo".
        player.setSubtitlesLanguage("de");
        shadowOf(Looper.getMainLooper()).idle();
        player.selectBestSubtitles();
        assertEquals(List.of("Hallo"), shown);

        shown.clear();
        PlayerExo off = playerWithSubtitles();
        // Switched off before loading: selecting afterwards and running the looper shows no cue.
        off.enableSubtitles(false);
        off.selectBestSubtitles();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isEmpty());
    }

    @Test
    public void theSharedPlayerIsReleasedWhenItsLastHolderLetsGo() {
        PlayerHolder holder = PlayerHolder.getOrCreate();
        PlayerExo player = new PlayerExo(RuntimeEnvironment.getApplication());
        holder.getPlayerData().setValue(player);
        // Two retains need two releases; after the first the player is still held.
        holder.retain();
        holder.retain();
        holder.release();
        assertEquals(player, holder.getPlayerData().getValue());
        holder.release();
        // Clearing happens on the main looper, so it must idle first. A later getOrCreate then
        // gives a new holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(holder.getPlayerData().getValue());
        assertFalse(PlayerHolder.getOrCreate() == holder);
    }

    @Test
    public void entryCoverAndAudioOnly() {
        // The cover is the first item with a src in the first "image" group: the video group is
        // skipped, and so is the item without src. The content type audio/mp4 marks the entry as
        // audio only.
        Map<String, Object> entry = Map.of("content", Map.of("src", "a.m4a", "type", "audio/mp4"), "media_group", List.of(
                Map.of("type", "video", "media_item", List.of(Map.of("src", "v.png"))),
                Map.of("type", "image", "media_item", List.of(Map.of("key", "no src"), Map.of("src", "cover.png")))));
        assertEquals("cover.png", EntryHelpers.extractCoverImage(entry));
        assertTrue(EntryHelpers.INSTANCE.isAudioOnly(entry));
        // A media_group that is not a list gives no cover.
        assertNull(EntryHelpers.extractCoverImage(Map.of("media_group", "none")));
        assertFalse(EntryHelpers.INSTANCE.isAudioOnly(Map.of("content", Map.of("type", "video/mp4"))));
    }
}
