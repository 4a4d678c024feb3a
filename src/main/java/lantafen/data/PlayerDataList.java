/*
 * Keeps a single static map from character unique ID to PlayerData, with lookups that turn a
 * player, server client or client into that ID. A PlayerMob on the server side resolves through
 * its server client, and otherwise through its client. Lookups return null when no entry exists,
 * and initPlayerData replaces any existing entry with a fresh, empty one.
 */
package lantafen.data;

import java.util.HashMap;
import java.util.Map;

import necesse.engine.network.client.Client;
import necesse.engine.network.server.ServerClient;
import necesse.entity.mobs.PlayerMob;

public class PlayerDataList {

    public static final Map<Integer, PlayerData> playerDataList = new HashMap<>();

    public static PlayerData getPlayerData(PlayerMob player) {
        if (player.isServer()) {
            if (player.getServerClient() != null) {
                return getPlayerData(player.getServerClient());
            }
        } else {
            if (player.getClient() != null) {
                return getPlayerData(player.getClient());
            }
        }
        // Reached when the client object for the player's side is null.
        return null;
    }

    public static PlayerData getPlayerData(ServerClient serverClient) {
        return getPlayerData(serverClient.getCharacterUniqueID());
    }

    public static PlayerData getPlayerData(Client client) {
        return getPlayerData(client.getCharacterUniqueID());
    }

    public static PlayerData getPlayerData(int playerUniqueId) {
        return playerDataList.get(playerUniqueId);
    }

    public static void setPlayerData(int playerUniqueId, PlayerData playerData) {
        playerDataList.put(playerUniqueId, playerData);
    }

    public static PlayerData initPlayerData(PlayerMob player) {
        // Requires the matching server client or client to be present, because it is dereferenced
        // without a check.
        return initPlayerData(player.isServer() ? player.getServerClient().getCharacterUniqueID() : player.getClient().getCharacterUniqueID());
    }

    public static PlayerData initPlayerData(int playerUniqueId) {
        PlayerData playerData = new PlayerData(playerUniqueId);
        playerDataList.put(playerUniqueId, playerData);
        return playerData;
    }

}
