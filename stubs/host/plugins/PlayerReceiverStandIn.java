// Stand-in for a plugin that follows the player (type general, dependency type PLAYER), which
// can't be had here: logs the player's create, progress, finished item (and answers that it is
// done with it) and dismiss through the app's logger.
package host.plugins;

import com.calletro.player_protocol.api.PlayerEventCompletionListener;
import com.calletro.plugin_manager.dependencyplugin.base.interfaces.SenderPlugin;
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerReceiverPlugin;
import com.calletro.plugin_manager.dependencyplugin.playerplugin.PlayerSenderPlugin;
import com.calletro.util.APLogger;

public class PlayerReceiverStandIn implements PlayerReceiverPlugin {
    public static final String TAG = "PlayerReceiverStandIn";

    @Override
    public String getDependencyType() {
        return DefaultImpls.getDependencyType(this);
    }

    @Override
    public void receiveEvent(String eventName, SenderPlugin sender) {
        DefaultImpls.receiveEvent(this, eventName, sender);
        APLogger.info(TAG, eventName);
    }

    @Override
    public void playerDidCreate(PlayerSenderPlugin player) {
        APLogger.info(TAG, "create");
    }

    @Override
    public void playerDidDismiss(PlayerSenderPlugin player) {
        APLogger.info(TAG, "dismiss");
    }

    @Override
    public void playerDidFinishPlayItem(PlayerSenderPlugin player, PlayerEventCompletionListener completion) {
        APLogger.info(TAG, "finish");
        completion.onFinish(true);
    }

    @Override
    public void playerProgressUpdate(PlayerSenderPlugin player, long currentTime, long duration) {
        APLogger.info(TAG, "progress " + currentTime + "/" + duration);
    }
}
