/*
 * Runs the now-playing path end to end: a held PlayerExo opened on a titled item starts
 * PlayerService. The service takes the holder's player and goes foreground with the media
 * notification. Once the player is released, the service stops itself. The notification is read
 * from the NotificationManager shadow, which is polled because the cover image loads
 * asynchronously.
 */
package com.calletro.quickbrickplayerplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.player.PlayerHolder;

import com.calletro.quickbrickplayerplugin.helper.NotificationMediaControlsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Test
    public void keepsTheSharedPlayerInTheForegroundWithItsNotificationUntilItIsReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device has the app's launcher activity, which the notification opens.
        ComponentName launcher = new ComponentName(app, "com.calletro.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers the launcher activity with its MAIN/LAUNCHER filter in the package manager
        // shadow.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // The holder must hold the player before the service starts, since the service takes it
        // from there.
        PlayerHolder holder = PlayerHolder.getOrCreate();
        PlayerExo player = new PlayerExo(app);
        holder.getPlayerData().setValue(player);
        holder.retain();
        player.open(Map.of("id", "7", "title", "Movie", "summary", "About it", "content", Map.of("src", PlayerFixtures.url("master.m3u8")),
                "media_group", List.of(Map.of("type", "image", "media_item", List.of(Map.of("src", PlayerFixtures.url("cover.png")))))));
        // Turning now-playing on is what queues the PlayerService start read below.
        player.enableNowPlaying(true);

        Intent started = shadowOf(app).getNextStartedService();
        // The service is built from that intent and run through onCreate and onStartCommand (flags
        // 0, start id 1).
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1).get();
        assertSame(player, service.player);
        // The foreground notification uses the helper's fixed notification id.
        int id = NotificationMediaControlsHelper.notificationId;
        assertEquals(id, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification media = null;
        for (int i = 0; i < 100 && (media == null || media.getLargeIcon() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            media = shadowOf(notifications).getNotification(id);
        }
        assertEquals("Movie", media.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("About it", media.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(media.getLargeIcon());

        // The service holds the player after the view lets go, and stops once it is released.
        holder.release();
        assertSame(player, holder.getPlayerData().getValue());
        // Releasing the shared player, after the main looper runs, makes the service stop itself.
        PlayerHolder.Companion.releasePlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
