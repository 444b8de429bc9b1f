/*
 * Robolectric tests of the TV player view, driven by direct calls and by props through its
 * manager. Playback runs by idling the paused main looper, and each check reads the last event of
 * a name from the shared React context. One test walks a video-on-demand item through overlay
 * styling from SessionStorage, item metadata, controller icons and tint, the subtitles button and
 * auto-hiding of the controller. It then covers player state and media keys from JavaScript, the
 * back button and stopping. The other plays a live stream, which keeps the live overlay, and a
 * missing stream, which reports an error.
 */
package com.calletro.quickbrickplayerplugin.react.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.player.plugin.R;

import com.calletro.quickbrickplayerplugin.PlayerFixtures;
import com.calletro.session.SessionStorage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TvPlayerViewTest {
    private final ReactApplicationContext js = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    private Map<String, Object> last(String event) {
        return PlayerFixtures.last(js, event);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Reads the drawable resource id that the button's image was created from, through
     * Robolectric's shadow, so icon states compare as R.drawable ids.
     */
    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsAnItemWithOverlayStylingStateCommandsAndMediaKeys() throws Exception {
        // The title colour is stored under the plugin's key before the view exists, and the title
        // then shows it as Color.RED.
        SessionStorage.INSTANCE.set("title_color", "#FF0000", "DraneNixPlayerPlugin");
        // Touch mode is turned off before the activity starts, as on a device driven by a remote,
        // so focused states apply to the controls.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.setupActivity(Activity.class);
        DraneNixDefaultPlayerView view = new DraneNixDefaultPlayerView(new ThemedReactContext(js, activity));
        FrameLayout frame = new FrameLayout(activity);
        frame.setPadding(20, 30, 0, 0);
        frame.addView(view);
        activity.setContentView(frame);
        TextView title = view.findViewById(R.id.player_title);
        assertEquals(Color.RED, title.getCurrentTextColor());

        WritableNativeMap item = PlayerFixtures.item();
        item.putString("title", "Movie");
        item.putString("summary", "About it");
        // The title text is set as soon as the item is given, but playback only opens once the
        // looper idles.
        view.setPlayableItem(item);
        assertEquals("Movie", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(last("eventReadyForDisplay"));
        // Away from its parent's origin, the player still fills the view's own box.
        View layer = view.getChildAt(0);
        assertEquals(List.of(0, 0, view.getWidth(), view.getHeight()),
                List.of(layer.getLeft(), layer.getTop(), layer.getWidth(), layer.getHeight()));
        assertEquals("VideoReady", last("eventResume").get("reason"));
        Map<String, Object> load = last("eventLoad");
        assertEquals(10000.0, load.get("duration"));
        assertEquals(640.0, load.get("width"));
        // VOD: the controller with its play/pause button, not the live overlay.
        ImageButton playPause = view.findViewById(R.id.exo_play_pause);
        View controller = view.findViewById(R.id.player_controller);
        // For a video-on-demand item the live controls are GONE, and a playing item shows the
        // pause icon on the play/pause button.
        assertEquals(View.GONE, view.findViewById(R.id.cnt_live_controls).getVisibility());
        assertEquals(R.drawable.pause, icon(playPause));
        // The button's tint gives the focused icon colour for the focused state.
        assertEquals(activity.getColor(R.color.focused_icon_color),
                playPause.getImageTintList().getColorForState(new int[] {android.R.attr.state_focused}, 0));

        assertEquals(false, last("eventBuffer").get("isBuffering"));
        assertEquals("[\"Hello\"]", last("eventSubtitles").get("subtitles"));

        idleFor(1000);
        assertEquals(1000.0, last("eventProgress").get("currentTime"));
        view.seekTo(2000);
        assertEquals(2000.0, last("eventSeek").get("seekTime"));
        assertEquals(2000.0, last("eventSeekProcessed").get("currentTime"));
        assertEquals("[\"Goodbye\"]", last("eventSubtitles").get("subtitles"));
        ImageButton subtitlesButton = view.findViewById(R.id.subtitles_button);
        // Clicking the subtitles button turns subtitles off: a null cue is sent and the icon
        // switches to subtitles_off.
        subtitlesButton.performClick();
        assertNull(last("eventSubtitles").get("subtitles"));
        assertEquals(R.drawable.subtitles_off, icon(subtitlesButton));
        idleFor(5000);
        // After 5000 ms without input the controller fades to alpha 0.
        assertEquals(0f, controller.getAlpha(), 0);
        // A key while the overlay is hidden only shows it.
        assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertEquals(1f, controller.getAlpha(), 0);

        // JavaScript's player state and remote keys, through the view's manager.
        DraneNixDefaultPlayerManager manager = new DraneNixDefaultPlayerManager(js);
        WritableNativeMap state = new WritableNativeMap();
        state.putString("playerState", "PAUSE");
        // The PAUSE player state pauses with reason UserRequest and switches the icon to play.
        manager.updateProperties(view, state);
        assertEquals("UserRequest", last("eventPause").get("reason"));
        assertEquals(R.drawable.play, icon(playPause));
        WritableNativeMap key = new WritableNativeMap();
        key.putInt("keyCode", KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        WritableNativeMap keyEvent = new WritableNativeMap();
        // The key goes in nested under tvKeyEvent as a map that carries keyCode, and play/pause
        // resumes the paused player.
        keyEvent.putMap("tvKeyEvent", key);
        manager.updateProperties(view, keyEvent);
        assertTrue(view.getPlayer().isPlaying());
        // The player became ready again at each seek, pause and play: still one progress tick a second.
        js.emittedEvents.clear();
        idleFor(1000);
        // Exactly one progress event per second shows that becoming ready again did not start
        // extra progress tickers.
        assertEquals(1, js.emittedEvents.stream().filter(event -> event.first.equals("eventProgress")).count());
        view.setVideoRate(2f);
        assertEquals(2.0, last("eventPlaybackRateChange").get("rate"));
        key.putInt("keyCode", KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        // The same key map is reused with fast-forward, which lands at 10000, the item's duration,
        // so the end event follows.
        view.onTvKeyEvent(key);
        assertEquals(10000.0, last("eventSeekProcessed").get("currentTime"));
        assertNotNull(last("eventEnd"));

        view.findViewById(R.id.back_button).performClick();
        // The back button sends onTvKeyDown with 4, the value of KeyEvent.KEYCODE_BACK.
        assertEquals(4.0, last("onTvKeyDown").get("keyCode"));
        // STOP pauses with reason Idle and also reports playback stalled.
        view.setPlayerState("STOP");
        assertEquals("Idle", last("eventPause").get("reason"));
        assertNotNull(last("eventPlaybackStalled"));
    }

    /**
     * Plays a bare item that has only content.src, with no id or title, in a context that wraps
     * the application instead of an activity. It idles until the stream has opened or failed.
     */
    private DraneNixDefaultPlayerView play(String stream) throws Exception {
        DraneNixDefaultPlayerView view = new DraneNixDefaultPlayerView(new ThemedReactContext(js, RuntimeEnvironment.getApplication()));
        WritableNativeMap item = new WritableNativeMap();
        WritableNativeMap content = new WritableNativeMap();
        content.putString("src", PlayerFixtures.url(stream));
        item.putMap("content", content);
        view.setPlayableItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void aLiveStreamKeepsTheLiveOverlayAndAFailingOneReportsAnError() throws Exception {
        DraneNixDefaultPlayerView live = play("live.m3u8");
        // A live stream keeps the live controls visible and sends no progress events, even after
        // 2000 ms.
        assertEquals(true, last("eventLoad").get("isLive"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.cnt_live_controls).getVisibility());
        idleFor(2000);
        assertNull(last("eventProgress"));

        play("missing.m3u8");
        // The missing stream fails, its error text carries the 404 status, and the player pauses
        // with reason Idle.
        assertTrue(((String) last("eventError").get("error")).contains("404"));
        assertEquals("Idle", last("eventPause").get("reason"));
    }
}
