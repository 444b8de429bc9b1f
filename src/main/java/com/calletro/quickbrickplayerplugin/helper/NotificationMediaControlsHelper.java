/*
 * Singleton that builds and cancels the player's media notification. createNotificationManager
 * wires ExoPlayer's PlayerNotificationManager to the "default_player" channel, one fixed id, a
 * NotificationDescriptionAdapter reading the given entry provider, and the media session token.
 * createContentIntent gives the notification its tap action, and cancelNotification removes it by
 * the same id.
 */
package com.calletro.quickbrickplayerplugin.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.calletro.util.AppContext;

import app.player.core.StringRes;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.Map;

public final class NotificationMediaControlsHelper {

    public interface IEntryProvider {
        Map<String, ?> getEntry();
    }

    public static final NotificationMediaControlsHelper INSTANCE = new NotificationMediaControlsHelper();

    public static final String notificationChannel = "default_player";

    /**
     * Depends on INSTANCE being initialised first, since the static fields run in order;
     * String.hashCode is specified, so the id is the same on every run.
     */
    public static final int notificationId = INSTANCE.getClass().getSimpleName().hashCode();

    public final PendingIntent createContentIntent(Context context) {
        // Null when the app has no launcher activity; there is then no content intent.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            // Brings an existing activity of the app forward instead of starting another copy.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // The fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls
        // and updates it.
        return launchIntent == null ? null
                : PendingIntent.getActivity(context, 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final PlayerNotificationManager createNotificationManager(IEntryProvider qbPlayer, Context context, MediaSessionCompat mediaSession, PlayerNotificationManager.NotificationListener listener) {
        PlayerNotificationManager notificationManager = PlayerNotificationManager.createWithNotificationChannel(context, notificationChannel,
                StringRes.notifications_control_channel_title,
                StringRes.notifications_control_channel_description,
                notificationId,
                new NotificationDescriptionAdapter(context, qbPlayer),
                listener);
        // Links the notification to the session so its controls reach the session.
        notificationManager.setMediaSessionToken(mediaSession.getSessionToken());
        return notificationManager;
    }

    /**
     * Cancels the player notification.
     */
    public final void cancelNotification() {
        // Uses the application context since no context is passed; the id matches the one the
        // manager posts under.
        NotificationManagerCompat.from(AppContext.get()).cancel(notificationId);
    }

    public final int getNotificationId() {
        return notificationId;
    }

}
