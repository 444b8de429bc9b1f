package com.calletro.quickbrickplayerplugin.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import g.c.a.c_2;
import g.f.b.b.d1;
import g.f.b.b.g2.e0;
import g.f.b.b.g2.f0;

import java.util.Map;

public final class NotificationDescriptionAdapter implements e0.d_2 {

    private final Context context;

    private final NotificationMediaControlsHelper.IEntryProvider entryProvider;

    public NotificationDescriptionAdapter(Context context, NotificationMediaControlsHelper.IEntryProvider entryProvider) {
        this.context = context;
        this.entryProvider = entryProvider;
    }

    @Override
    public PendingIntent a(d1 player) {
        return NotificationMediaControlsHelper.INSTANCE.createContentIntent(context);
    }

    @Override
    public CharSequence d(d1 player) {
        return f0.a(this, player);
    }

    @Override
    public String b(d1 player) {
        // Never returns null: a missing entry, missing title or non-String title all give "".
        Object obj = entryProvider.getEntry();
        if (obj != null) {
            obj = ((Map) obj).get("title");
        } else {
            obj = null;
        }
        if (!(obj instanceof String)) {
            obj = null;
        }
        String title = (String) obj;
        if (title != null) {
            return title;
        } else {
            return "";
        }
    }

    @Override
    public String c(d1 player) {
        // Prefers "summary". A summary that is present but not a String returns null without
        // falling back to "title". The title fallback can also return null.
        Object obj;
        Map entry = entryProvider.getEntry();
        if (entry != null && (obj = entry.get("summary")) != null) {
            if (!(obj instanceof String)) {
                obj = null;
            }
            return (String) obj;
        } else {
            Map entry2 = entryProvider.getEntry();
            if (entry2 != null) {
                obj = entry2.get("title");
            } else {
                obj = null;
            }
            if (!(obj instanceof String)) {
                obj = null;
            }
            return (String) obj;
        }
    }

    @Override
    public Bitmap a(d1 player, e0.b callback) {
        // Always returns null; the cover arrives later through the callback, and only when the
        // entry yields an image.
        Map entry = entryProvider.getEntry();
        if (entry != null) {
            String coverImage = EntryHelpers.extractCoverImage(entry);
            if (coverImage != null) {
                c_2.e(context).asBitmap().load(coverImage).into(new CoverImageTarget(callback));
            }
        }
        return null;
    }

}
