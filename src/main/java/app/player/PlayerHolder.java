/*
 * Keeps one process-wide holder whose LiveData carries the current IPlayer. The holder is created
 * lazily on first request and torn down on release. Creation in getInstance and teardown in
 * releasePlayer both lock the single Companion object, so the two cannot interleave. Releasing
 * posts null to observers, releases the player if it is a PlayerExo, and clears the static
 * instance, so the next getOrCreate builds a fresh holder with an empty LiveData.
 */
package app.player;

import androidx.lifecycle.LiveData;

import com.calletro.quickbrickplayerplugin.IPlayer;
import com.calletro.quickbrickplayerplugin.PlayerExo;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

public final class PlayerHolder extends ClearableHolder {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared singleton slot, written only while holding the Companion lock; it is null before
     * first use and after release.
     */
    public static PlayerHolder instance;
    public final MutableLiveData<IPlayer> playerData = new MutableLiveData<>();

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final PlayerHolder getInstance() {
            synchronized (this) {
                if (PlayerHolder.instance == null) {
                    PlayerHolder.instance = new PlayerHolder();
                }
                PlayerHolder playerHolder = PlayerHolder.instance;
                if (playerHolder == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                return playerHolder;
            }
        }

        // Clears the held player, releases it if it is a PlayerExo and drops the singleton.
        public final synchronized void releasePlayer() {
            PlayerHolder playerHolder = PlayerHolder.instance;
            IPlayer iPlayer = null;
            LiveData<IPlayer> liveData = playerHolder != null ? playerHolder.getPlayerData() : null;
            if (liveData != null) {
                iPlayer = liveData.getValue();
            }
            if (!(iPlayer instanceof PlayerExo)) {
                iPlayer = null;
            }
            PlayerExo playerExo = (PlayerExo) iPlayer;
            PlayerHolder currentHolder = PlayerHolder.instance;
            if (currentHolder != null) {
                MutableLiveData<IPlayer> playerData = currentHolder.getPlayerData();
                if (playerData != null) {
                    // postValue delivers null on the main thread later, so observers can still see
                    // the old player while release runs below.
                    playerData.postValue(null);
                }
            }
            if (playerExo != null) {
                playerExo.release();
            }
            PlayerHolder.instance = null;
        }
    }

    public static final synchronized PlayerHolder getOrCreate() {
        PlayerHolder instance;
        synchronized (PlayerHolder.class) {
            instance = Companion.getInstance();
        }
        return instance;
    }

    public final MutableLiveData<IPlayer> getPlayerData() {
        return this.playerData;
    }

    /**
     * Clearing this holder releases whichever singleton is current and then drops it.
     */
    @Override
    public void onCleared() throws IOException {
        super.onCleared();
        Companion.releasePlayer();
    }
}
