// Stand-in for ExoPlayer's Timeline: one window (or none before a source has loaded) with its duration and liveness.
package com.google.android.exoplayer2;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(0, C.TIME_UNSET, false);

    private final int windowCount;
    final long durationUs;
    final boolean live;

    public Timeline(long durationUs, boolean live) {
        this(1, durationUs, live);
    }

    private Timeline(int windowCount, long durationUs, boolean live) {
        this.windowCount = windowCount;
        this.durationUs = durationUs;
        this.live = live;
    }

    public int getWindowCount() {
        return windowCount;
    }
}
