/*
 * Robolectric tests that drive the mobile player view through its React manager and check the
 * events it sends back to JavaScript. Each prop goes in as a one-entry map through
 * updateProperties, the same path a React update takes. The paused main looper is then run or
 * advanced so that loading and playback happen. The last emitted event of a given name is then
 * read from the shared React context. Every test creates its activity and resumes the host with it
 * before creating the view. Replacing the activity's content detaches the view, which releases the
 * player kept by PlayerHolder.
 */
package com.calletro.quickbrickplayerplugin.react.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import app.player.PlayerHolder;

import com.calletro.quickbrickplayerplugin.PlayerFixtures;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobilePlayerViewTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with its own
     * context and its own record of emitted events.
     */
    private final ReactApplicationContext js = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final DraneNixDefaultPlayerManager manager = new DraneNixDefaultPlayerManager(js);

    /**
     * Returns the parameters of the most recent event with this name that was emitted through js,
     * as PlayerFixtures reads them.
     */
    private Map<String, Object> last(String event) {
        return PlayerFixtures.last(js, event);
    }

    /**
     * Builds the one-prop map with the type JavaScript would send. Every number goes in as a
     * double, so seek 2000 arrives as 2000.0. A value that is not a Boolean, Number or String must
     * be a ReadableMap, or the cast throws ClassCastException.
     */
    private void set(DraneNixDefaultPlayerView view, String prop, Object value) throws Exception {
        WritableNativeMap props = new WritableNativeMap();
        if (value instanceof Boolean) {
            props.putBoolean(prop, (Boolean) value);
        } else if (value instanceof Number) {
            props.putDouble(prop, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            props.putString(prop, (String) value);
        } else {
            props.putMap(prop, (ReadableMap) value);
        }
        manager.updateProperties(view, props);
    }

    /**
     * Moves the paused main looper's clock forward and runs every task due in that window, so the
     * playback position advances in step: idleFor(1000) after loading gives a progress event at
     * 1000.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsAnItemFromJavaScriptAndReportsItsEvents() throws Exception {
        ComponentActivity activity = Robolectric.setupActivity(ComponentActivity.class);
        // Makes the activity the context's current activity before the view is created from a
        // ThemedReactContext that wraps it.
        js.onHostResume(activity);
        DraneNixDefaultPlayerView view = manager.createView(new ThemedReactContext(js, activity));
        set(view, "subtitlesLanguage", "en");
        set(view, "playableItem", PlayerFixtures.item());
        FrameLayout frame = new FrameLayout(activity);
        // The padding places the view away from its parent's origin, so the layout check below has
        // to hold in the view's own coordinates.
        frame.setPadding(20, 30, 0, 0);
        frame.addView(view);
        activity.setContentView(frame);
        // Runs the queued tasks, so the item opens and its first events fire before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("VideoReady", last("eventResume").get("reason"));
        assertEquals(10000.0, last("eventLoad").get("duration"));
        // Away from its parent's origin, the 640x360 video is centred in the view's own box.
        View surface = ((PlayerView) view.findViewById(app.player.R.id.video_view)).getVideoSurfaceView();
        // Fits the 640x360 video to the view's width with integer division: a view 1000 wide gives
        // 360*1000/640 = 562, and its top is half the height left over.
        int height = 360 * view.getWidth() / 640;
        assertEquals(List.of(0, (view.getHeight() - height) / 2, view.getWidth(), height),
                List.of(surface.getLeft(), surface.getTop(), surface.getWidth(), surface.getHeight()));
        assertEquals("[\"Hello\"]", last("eventSubtitles").get("subtitles"));
        idleFor(1000);
        assertEquals(1000.0, last("eventProgress").get("currentTime"));

        // The same item again is not reopened: playback goes on from where it is.
        set(view, "playableItem", PlayerFixtures.item());
        idleFor(500);
        // 1000 ms already played plus the 500 just idled gives 1500, so the position was not reset
        // to 0.
        assertEquals(1500, view.getPlayer().getCurrentPosition());

        set(view, "paused", true);
        assertEquals("UserRequest", last("eventPause").get("reason"));
        set(view, "paused", false);
        // The looper did not advance while paused, so the player resumes at the same 1500.
        assertEquals(1500.0, last("eventResume").get("position"));
        set(view, "seek", 2000);
        assertEquals(2000.0, last("eventSeek").get("seekTime"));
        assertEquals(2000.0, last("eventSeekProcessed").get("currentTime"));
        set(view, "rate", 2);
        assertEquals(2.0, last("eventPlaybackRateChange").get("rate"));

        set(view, "subtitlesEnabled", false);
        // Turning subtitles off sends a null subtitles value and also hides the subtitle view.
        assertNull(last("eventSubtitles").get("subtitles"));
        PlayerView playerView = view.findViewById(app.player.R.id.video_view);
        assertEquals(View.INVISIBLE, playerView.getSubtitleView().getVisibility());
        set(view, "subtitlesEnabled", true);
        // Turning them back on reports the cue at the current position of 2000, not the "Hello"
        // cue from the start.
        assertEquals("[\"Goodbye\"]", last("eventSubtitles").get("subtitles"));

        // Another item is opened: it buffers, loads and plays to its end.
        WritableNativeMap other = PlayerFixtures.item();
        // A new id together with a new src makes this a different item, so it is opened afresh and
        // not treated as the same item.
        other.putString("id", "43");
        ((WritableNativeMap) other.getMap("content")).putString("src", PlayerFixtures.url("movie.mpd"));
        set(view, "playableItem", other);
        // Buffering is reported as soon as the prop is set, before the looper runs. Once the
        // looper idles, buffering ends and the 5000 ms duration loads.
        assertEquals(true, last("eventBuffer").get("isBuffering"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, last("eventBuffer").get("isBuffering"));
        assertEquals(5000.0, last("eventLoad").get("duration"));
        // Reaching the end of a 5000 ms item within 3000 ms relies on the rate of 2 set earlier
        // still applying.
        idleFor(3000);
        assertNotNull(last("eventEnd"));

        // Leaving the screen releases the shared player.
        activity.setContentView(new View(activity));
        // Idling lets the release triggered by detaching run before the holder is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PlayerHolder.getOrCreate().getPlayerData().getValue());
    }

    @Test
    public void aViewThatLeavesBeforeAnItemIsOpenedComesBackWithThePlayer() {
        // Here the view is attached and detached before any item is set, and then attached again.
        ComponentActivity activity = Robolectric.setupActivity(ComponentActivity.class);
        js.onHostResume(activity);
        DraneNixDefaultPlayerView view = manager.createView(new ThemedReactContext(js, activity));
        activity.setContentView(view);
        activity.setContentView(new View(activity));
        shadowOf(Looper.getMainLooper()).idle();

        activity.setContentView(view);
        // After the view comes back, it rebuilds its video view and takes the player shared
        // through PlayerHolder.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.findViewById(app.player.R.id.video_view));
        // assertSame requires the very instance held by PlayerHolder, and the next line rules out
        // both being null.
        assertSame(PlayerHolder.getOrCreate().getPlayerData().getValue(), view.getPlayer());
        assertNotNull(view.getPlayer());
        activity.setContentView(new View(activity));
        // Detaching this time releases the shared player, just as it does after an item has
        // played.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PlayerHolder.getOrCreate().getPlayerData().getValue());
    }
}
