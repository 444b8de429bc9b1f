/*
 * Glide target that hands a loaded bitmap to the notification manager's BitmapCallback, so a cover
 * fetched after the notification was built still becomes its large icon.
 */
package com.calletro.quickbrickplayerplugin.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class CoverImageTarget extends CustomTarget<Bitmap> {

    private final PlayerNotificationManager.BitmapCallback callback;

    public CoverImageTarget(PlayerNotificationManager.BitmapCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Nothing to release: the bitmap was already handed on and no view holds it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.onBitmap(resource);
    }

}
