package com.calletro.testplugins;

import com.calletro.player_protocol.api.PlayerEventCompletionListener;
import com.calletro.plugin_manager.dependencyplugin.base.interfaces.SenderPlugin;
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerReceiverPlugin;
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerSenderPlugin;

import java.util.ArrayList;
import java.util.List;

/** A player receiver that writes down what it is told and finishes each item at once. */
public class TestPlayerReceiver implements PlayerReceiverPlugin {
    public final List<String> events = new ArrayList<>();

    @Override
    public String getDependencyType() {
        return DefaultImpls.getDependencyType(this);
    }

    @Override
    public void receiveEvent(String eventName, SenderPlugin sender) {
        DefaultImpls.receiveEvent(this, eventName, sender);
        events.add(eventName);
    }

    @Override
    public void playerDidCreate(PlayerSenderPlugin player) {
        events.add("create");
    }

    @Override
    public void playerDidDismiss(PlayerSenderPlugin player) {
        events.add("dismiss");
    }

    @Override
    public void playerDidFinishPlayItem(PlayerSenderPlugin player, PlayerEventCompletionListener completion) {
        events.add("finish");
        completion.onFinish(true);
    }

    @Override
    public void playerProgressUpdate(PlayerSenderPlugin player, long currentTime, long duration) {
        events.add(currentTime + "/" + duration);
    }

    /** A receiver of another dependency type. */
    public static class Other extends TestPlayerReceiver {
        @Override
        public String getDependencyType() {
            return "ADS";
        }
    }
}
