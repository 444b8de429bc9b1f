/*
 * Each observer callback receives the player that raised it.
 */
package com.calletro.player_protocol.api;

import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerSenderPlugin;

/**
 * What a player tells those that observe it.
 */
public interface QBPlayerObserverProtocol {
    void playerDidCreate(PlayerSenderPlugin player);

    void playerDidDismiss(PlayerSenderPlugin player);

    /**
     * The observer reports through completion when its work for the finished item is done, passing
     * whether that work succeeded.
     */
    void playerDidFinishPlayItem(PlayerSenderPlugin player, PlayerEventCompletionListener completion);

    void playerProgressUpdate(PlayerSenderPlugin player, long currentTime, long duration);
}
