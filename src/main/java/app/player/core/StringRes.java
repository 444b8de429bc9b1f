package app.player.core;

import app.player.R;

/**
 * The player's strings, named as the notification code reads them.
 */
public final class StringRes {

    public static final int notifications_control_channel_title = R.string.notifications_control_channel_title;
    public static final int notifications_control_channel_description = R.string.notifications_control_channel_description;

}
