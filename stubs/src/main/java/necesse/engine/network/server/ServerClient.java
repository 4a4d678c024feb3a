// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.network.server;

import necesse.engine.network.NetworkClient;

public class ServerClient extends NetworkClient {

    public final Server server;
    public final int slot;
    private final int characterUniqueID;

    public ServerClient(Server server, int slot, int characterUniqueID) {
        this.server = server;
        this.slot = slot;
        this.characterUniqueID = characterUniqueID;
    }

    public int getCharacterUniqueID() {
        return characterUniqueID;
    }
}
