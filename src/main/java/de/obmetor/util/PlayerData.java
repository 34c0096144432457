/*
 * Keeps a player's available spin count in a per-UUID file under playerdata. The count is read
 * once on construction and written back on every set.
 */
package de.obmetor.util;

import java.io.File;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;

public class PlayerData extends FileBase {
    private int availableSpins;
    private UUID uuid;

    public PlayerData(UUID uuid) {
        super(File.separator + "playerdata", uuid.toString());
        loadAvailableSpins();

        this.uuid = uuid;
    }

    private void loadAvailableSpins() {
        final FileConfiguration cfg = getConfig();

        // An absent key leaves the count at 0.
        if(cfg.get("AvaibleRewards") == null) return;

        availableSpins = cfg.getInt("AvaibleRewards");
    }

    public int getAvailableSpins() {
        return availableSpins;
    }

    public void setAvailableSpins(int availableSpins) {
        this.availableSpins = availableSpins;

        final FileConfiguration cfg = getConfig();
        cfg.set("AvaibleRewards", this.availableSpins);

        // Saved at once, so each call writes the file.
        saveConfig();
    }
}
