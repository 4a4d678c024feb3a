// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network.client;

import necesse.engine.network.NetworkClient;
import necesse.entity.mobs.PlayerMob;

public class ClientClient extends NetworkClient {

    private final Client client;

    public ClientClient(Client client, PlayerMob playerMob) {
        this.client = client;
        this.playerMob = playerMob;
    }

    public Client getClient() {
        return client;
    }

    /**
     * The client has its player once the spawn is applied.
     */
    public void applySpawned(int spawnSlot) {
        client.player = playerMob;
    }
}
