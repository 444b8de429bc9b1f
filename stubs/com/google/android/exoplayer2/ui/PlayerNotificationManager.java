// Stand-in for ExoPlayer's PlayerNotificationManager: while its player is buffering or ready it posts a media
// notification (the adapter's title, text, sub text, large icon and content intent, the media session, ongoing while
// playWhenReady; no action buttons) and tells the listener; otherwise it cancels it. The small icon is the app's drawable
// named exo_notification_small_icon. A bitmap given later through the BitmapCallback is posted as the large icon.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.NotificationUtil;

public class PlayerNotificationManager {
    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter adapter;
    private final NotificationListener listener;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            update(null);
        }
    };
    private Player player;
    private MediaSessionCompat.Token mediaSessionToken;
    private boolean posted;

    private PlayerNotificationManager(Context context, String channelId, int notificationId, MediaDescriptionAdapter adapter, NotificationListener listener) {
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = adapter;
        this.listener = listener;
    }

    public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId, int channelName, int channelDescription,
                                                                          int notificationId, MediaDescriptionAdapter adapter, NotificationListener listener) {
        NotificationUtil.createNotificationChannel(context, channelId, channelName, channelDescription, NotificationManager.IMPORTANCE_LOW);
        return new PlayerNotificationManager(context, channelId, notificationId, adapter, listener);
    }

    /**
     * No thread check is made here, while ExoPlayer's manager requires the main thread and a
     * player whose application looper is the main looper.
     */
    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        update(null);
    }

    public void setMediaSessionToken(MediaSessionCompat.Token token) {
        mediaSessionToken = token;
        update(null);
    }

    private void update(Bitmap largeIcon) {
        int state = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (state != Player.STATE_BUFFERING && state != Player.STATE_READY) {
            if (posted) {
                posted = false;
                NotificationManagerCompat.from(context).cancel(notificationId);
                if (listener != null) {
                    listener.onNotificationCancelled(notificationId, false);
                }
            }
            return;
        }
        if (largeIcon == null) {
            largeIcon = adapter.getCurrentLargeIcon(player, new BitmapCallback());
        }
        boolean ongoing = player.getPlayWhenReady();
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getResources().getIdentifier("exo_notification_small_icon", "drawable", context.getPackageName()))
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setSubText(adapter.getCurrentSubText(player))
                .setLargeIcon(largeIcon)
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSessionToken))
                .build();
        NotificationManagerCompat.from(context).notify(notificationId, notification);
        posted = true;
        if (listener != null) {
            listener.onNotificationPosted(notificationId, notification, ongoing);
        }
    }

    public final class BitmapCallback {
        private BitmapCallback() {
        }

        public void onBitmap(Bitmap bitmap) {
            // The bitmap is posted at once on the calling thread here, even after the notification
            // has been rebuilt, while ExoPlayer hands it to the main thread and drops it if it is
            // no longer current.
            if (bitmap != null) {
                update(bitmap);
            }
        }
    }

    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        CharSequence getCurrentContentText(Player player);

        default CharSequence getCurrentSubText(Player player) {
            return null;
        }

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface NotificationListener {
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
    }
}
