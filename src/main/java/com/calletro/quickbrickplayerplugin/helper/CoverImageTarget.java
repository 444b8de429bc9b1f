package com.calletro.quickbrickplayerplugin.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.c.a.q.j.c_2;
import g.c.a.q.k.b;
import g.f.b.b.g2.e0;

/**
 * Passes the loaded cover bitmap to the callback given at construction.
 */
public final class CoverImageTarget extends c_2<Bitmap> {

    private final e0.b callback;

    public CoverImageTarget(e0.b callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void c_5(Drawable placeholder) {
    }

    @Override
    public void a(Bitmap resource, b<? super Bitmap> transition) {
        // Called once the image has loaded.
        callback.a(resource);
    }

}
