/*
 * Foreground service tied to the player held by the PlayerHolder singleton. onCreate first posts a
 * silent low-importance notification and enters the foreground. It then reads the current player
 * from the holder's LiveData and stops at once if there is none. Otherwise it reports the start to
 * the holder, observes the LiveData so that a later null player stops the service, and turns on
 * now-playing in background mode. onDestroy reports the stop only when a player was found, so each
 * start report gets one stop report.
 */
package com.calletro.quickbrickplayerplugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.LifecycleService;

import com.calletro.quickbrickplayerplugin.helper.NotificationMediaControlsHelper;
import com.calletro.util.APLogger;

import androidx.lifecycle.Observer;

import app.player.DrawableRes;
import app.player.PlayerHolder;
import app.player.core.StringRes;
import com.google.android.exoplayer2.util.NotificationUtil;

public final class PlayerService extends LifecycleService implements Observer<IPlayer> {

    //region Service binder

    public static final class PlayerBinder extends Binder {

        /**
         * The service argument is not kept, so the binder gives clients no way to reach the
         * service.
         */
        public PlayerBinder(PlayerService service) {
            super();
        }

    }

    //endregion

    //region Companion

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    //endregion

    //region Variables

    public PlayerHolder sharedPlayer;

    public PlayerExo player;

    public PlayerBinder binder;

    //endregion

    //region Overrides

    @Override
    public void onCreate() {
        super.onCreate();

        binder = new PlayerBinder(this);

        Notification notification = createNotification();
        // Done before the player lookup, so the notification is posted even on the path that stops
        // at once; it shares its id with the media notification, which can then replace it.
        startForeground(NotificationMediaControlsHelper.INSTANCE.getNotificationId(), notification);

        sharedPlayer = PlayerHolder.Companion.getInstance();
        // The cast assumes the PlayerExo implementation; any other IPlayer here would throw
        // ClassCastException.
        player = (PlayerExo) sharedPlayer.getPlayerData().getValue();

        if (player == null) {
            APLogger.error("LifecycleService", "No player in PlayerViewModel state");
            stopSelf();
            return;
        }

        sharedPlayer.onServiceStarted();
        // Passes the service twice, as this LifecycleService and as the callback; a null player
        // delivered later reaches onChanged and stops the service.
        sharedPlayer.getPlayerData().observe(this, this);

        player.enableNowPlaying(true);

        APLogger.info("LifecycleService", "Service was created");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Calling super lets LifecycleService advance its lifecycle, which the LiveData observer
        // depends on.
        super.onBind(intent);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A sticky service is recreated after the system kills it; onCreate then runs again and
        // stops if the holder has no player.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Matches the early return in onCreate, which skipped onServiceStarted.
            sharedPlayer.onServiceStopped();
        }
        APLogger.info("LifecycleService", "Service was stopped");
    }

    // Stops the service once the shared player is gone
    @Override
    public void onChanged(IPlayer player) {
        // The parameter shadows the field, which keeps the first player, so onDestroy still
        // reports the stop after this fires.
        if (player == null) {
            stopSelf();
        }
    }

    //endregion

    //region internal helpers

    public final Notification createNotification() {
        String id = NotificationMediaControlsHelper.notificationChannel;

        // Uses the same channel id and strings as NotificationMediaControlsHelper, so both
        // notifications share one channel.
        NotificationUtil.createNotificationChannel(this, id,
                StringRes.notifications_control_channel_title,
                StringRes.notifications_control_channel_description,
                NotificationManager.IMPORTANCE_LOW);

        return new androidx.core.app.NotificationCompat.Builder(this, id)
                .setSmallIcon(DrawableRes.exo_notification_small_icon)
                .setContentTitle(getString(StringRes.notifications_control_channel_title))
                .setSound(null)
                .setOnlyAlertOnce(true)
                .build();
    }

    //endregion

}
