// Stand-in for the game's class, for this mod's calls only.
package necesse.entity.mobs;

import necesse.engine.network.client.Client;
import necesse.engine.network.server.ServerClient;
import necesse.inventory.PlayerInventoryManager;
import necesse.level.maps.Level;

/**
 * One player shared by the local client and server; it counts as the server's when it has no client.
 */
public class PlayerMob {

    private final Level level;
    private final Client client;
    private final ServerClient serverClient;
    private final PlayerInventoryManager inv;
    public boolean inventoryExtended;

    public PlayerMob(Level level, Client client, ServerClient serverClient) {
        this.level = level;
        this.client = client;
        this.serverClient = serverClient;
        this.inv = new PlayerInventoryManager(this);
    }

    public boolean isServer() {
        return client == null;
    }

    public Client getClient() {
        return client;
    }

    public ServerClient getServerClient() {
        return serverClient;
    }

    public PlayerInventoryManager getInv() {
        return inv;
    }

    public Level getLevel() {
        return level;
    }

    public boolean isInventoryExtended() {
        return inventoryExtended;
    }
}
