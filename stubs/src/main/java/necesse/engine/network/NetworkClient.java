// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network;

import necesse.engine.network.client.ClientClient;
import necesse.entity.mobs.PlayerMob;

public abstract class NetworkClient {

    public PlayerMob playerMob;

    public boolean isClient() {
        return this instanceof ClientClient;
    }

    public ClientClient getClientClient() {
        return (ClientClient) this;
    }
}
