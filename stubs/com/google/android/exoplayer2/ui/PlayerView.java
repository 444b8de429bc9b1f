// Stand-in for ExoPlayer's PlayerView (nothing is rendered): a FrameLayout with a video surface view and a subtitle view,
// followed by its controller: the views the app's layout nests inside the PlayerView element (its buttons and time
// bar). The controller shows while useController is true, and hides on hideController() or with useController false;
// a key event shows it again.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final View videoSurfaceView;
    private final View subtitleView;
    private Player player;
    private boolean useController = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoSurfaceView = new View(context);
        subtitleView = new View(context);
        addView(videoSurfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(subtitleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public View getVideoSurfaceView() {
        return videoSurfaceView;
    }

    public View getSubtitleView() {
        return subtitleView;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        setControllerVisibility(useController ? VISIBLE : GONE);
    }

    public void hideController() {
        setControllerVisibility(GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (useController) {
            setControllerVisibility(VISIBLE);
        }
        return super.dispatchKeyEvent(event);
    }

    private void setControllerVisibility(int visibility) {
        for (int i = indexOfChild(subtitleView) + 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
