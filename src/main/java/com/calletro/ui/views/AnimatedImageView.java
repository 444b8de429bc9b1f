/*
 * Image view that starts its drawable's frame animation when it is constructed, if that drawable
 * is an AnimationDrawable.
 */
package com.calletro.ui.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class AnimatedImageView extends AppCompatImageView {
    public AnimatedImageView(Context context) {
        super(context);
        startDrawableAnimation();
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startDrawableAnimation();
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startDrawableAnimation();
    }

    /**
     * Runs only from the constructors, so a drawable set afterwards is not started here; in the
     * XML constructors the superclass has already applied any source drawable.
     */
    private final void startDrawableAnimation() {
        final Drawable drawable = this.getDrawable();
        // A missing drawable fails the instanceof check and is skipped.
        AnimationDrawable animation = drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
        if (animation != null) {
            animation.start();
        }
    }
}
