/*
 * Called back with whether an observer's handling of a player event succeeded.
 */
package com.calletro.player_protocol.api;

public interface PlayerEventCompletionListener {
    void onFinish(boolean success);
}
