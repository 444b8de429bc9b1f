// Stand-in for ExoPlayer's DefaultTimeBar (nothing is rendered): a View the app's layout places; it draws nothing and
// takes no touch or key input, so it never scrubs, and the colours and scrub listeners it is given have no effect.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View implements TimeBar {
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addListener(OnScrubListener listener) {
    }

    public void setPlayedColor(int playedColor) {
    }

    public void setBufferedColor(int bufferedColor) {
    }

    public void setUnplayedColor(int unplayedColor) {
    }

    public void setScrubberColor(int scrubberColor) {
    }
}
