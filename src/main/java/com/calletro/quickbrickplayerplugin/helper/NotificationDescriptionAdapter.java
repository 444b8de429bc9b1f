/*
 * Supplies the media notification's title, text, tap action and artwork from the entry map, which
 * is fetched from the IEntryProvider on each call so the notification follows the current entry.
 * Title and text come from the "title" and "summary" keys, and the cover image is loaded
 * asynchronously.
 */
package com.calletro.quickbrickplayerplugin.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.Map;

public final class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

    private final Context context;

    private final NotificationMediaControlsHelper.IEntryProvider entryProvider;

    public NotificationDescriptionAdapter(Context context, NotificationMediaControlsHelper.IEntryProvider entryProvider) {
        this.context = context;
        this.entryProvider = entryProvider;
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        return NotificationMediaControlsHelper.INSTANCE.createContentIntent(context);
    }

    @Override
    public CharSequence getCurrentSubText(Player player) {
        // Keeps the interface default sub-text.
        return PlayerNotificationManager.MediaDescriptionAdapter.super.getCurrentSubText(player);
    }

    @Override
    public String getCurrentContentTitle(Player player) {
        Object value = entryProvider.getEntry();
        if (value != null) {
            value = ((Map) value).get("title");
        } else {
            value = null;
        }
        // Any non-String title, such as the number 5, ends as an empty string rather than null.
        if (!(value instanceof String)) {
            value = null;
        }
        String title = (String) value;
        if (title != null) {
            return title;
        } else {
            return "";
        }
    }

    @Override
    public String getCurrentContentText(Player player) {
        Object value;
        Map entry = entryProvider.getEntry();
        // Falls back to the title only when the entry or its summary is missing; a non-String
        // summary, such as 7, returns null without trying the title.
        if (entry != null && (value = entry.get("summary")) != null) {
            if (!(value instanceof String)) {
                value = null;
            }
            return (String) value;
        } else {
            // The entry is fetched again instead of reusing the one read above.
            Map entry2 = entryProvider.getEntry();
            if (entry2 != null) {
                value = entry2.get("title");
            } else {
                value = null;
            }
            if (!(value instanceof String)) {
                value = null;
            }
            return (String) value;
        }
    }

    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        Map entry = entryProvider.getEntry();
        if (entry != null) {
            String coverImage = EntryHelpers.extractCoverImage(entry);
            if (coverImage != null) {
                // Glide loads on its own threads and delivers through CoverImageTarget to the
                // callback.
                Glide.with(context).asBitmap().load(coverImage).into(new CoverImageTarget(callback));
            }
        }
        // Always null here, so the notification first shows no large icon; without an entry or
        // cover image it never gets one.
        return null;
    }

}
