/*
 * Gives the rest of the plugin typed access to its three YAML files: config.yml through the
 * plugin's own configuration, queried afresh on every call with a default for each missing key,
 * and messages.yml and gui.yml, loaded from the data folder into fields. reload refreshes all
 * three, but values already copied out of them, such as a cached title, stay as they were until
 * their holder reads again.
 */
package qualeza.csRTP.Utils;

import qualeza.csRTP.CsRTP;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    private final CsRTP plugin;

    private FileConfiguration messagesConfig;
    private FileConfiguration guiConfig;

    public ConfigManager(CsRTP plugin) {
        this.plugin = plugin;
        load();
    }

    /**
     * Both fields are replaced with new objects, so callers that kept a reference from
     * getGuiConfig or getMessages still see the earlier contents.
     */
    private void load() {
        messagesConfig = loadYaml("messages.yml");
        guiConfig = loadYaml("gui.yml");
    }

    /**
     * The files are read from the data folder as they stand; nothing here copies a default file
     * into place first.
     */
    private FileConfiguration loadYaml(String fileName) {
        File file = new File(plugin.getDataFolder(), fileName);
        return YamlConfiguration.loadConfiguration(file);
    }

    public void reload() {
        // config.yml is re-read through the plugin; since its getters query it on every call, they
        // pick up new values at once.
        plugin.reloadConfig();
        load();
    }

    // --- config.yml getters ---

    public int getCooldownTime() {
        // Seconds; CooldownManager multiplies it by 1000, so the default 60 becomes 60000 ms.
        return plugin.getConfig().getInt("Cooldown.time", 60);
    }

    public boolean isCooldownBypass() {
        return plugin.getConfig().getBoolean("Cooldown.bypass-permission", true);
    }

    public int getMaxAttempts() {
        return plugin.getConfig().getInt("Attempts.max-attempts", 10);
    }

    public int getMinAttempts() {
        return plugin.getConfig().getInt("Attempts.min-attempts", 3);
    }

    public boolean isRtpOnJoin() {
        return plugin.getConfig().getBoolean("Join.rtp-on-join", false);
    }

    public boolean isRtpOnFirstJoin() {
        return plugin.getConfig().getBoolean("Join.tp-on-first-join", false);
    }

    public int getTeleportDelay() {
        return plugin.getConfig().getInt("Delay.teleport-delay", 5);
    }

    public boolean isCancelOnMove() {
        return plugin.getConfig().getBoolean("Delay.cancel-on-move", true);
    }

    public boolean isDelayBypass() {
        return plugin.getConfig().getBoolean("Delay.delay-bypass-permission", true);
    }

    /**
     * Used as both ends of the coordinate range in TeleportManager; with the defaults each of x
     * and z lands between 100 and 1000 blocks from zero, on either side.
     */
    public int getMinRadius() {
        return plugin.getConfig().getInt("Radius.min-radius", 100);
    }

    public int getMaxRadius() {
        return plugin.getConfig().getInt("Radius.max-radius", 1000);
    }

    public boolean useWorldBorder() {
        return plugin.getConfig().getBoolean("Radius.use-world-border", true);
    }

    public boolean isWorldAllowed(String worldName) {
        // A world is allowed only if its entry is set to WHITELIST; missing entries count as BLACKLIST
        String mode = plugin.getConfig().getString("Worlds." + worldName, "BLACKLIST");
        // Matching ignores case, so whitelist also allows; Worlds.world_nether set to BLACKLIST,
        // or absent, both reject world_nether.
        return mode.equalsIgnoreCase("WHITELIST");
    }

    public boolean isUpdateCheck() {
        return plugin.getConfig().getBoolean("update-check", true);
    }

    public boolean isDebug() {
        return plugin.getConfig().getBoolean("debug", false);
    }

    // --- messages.yml getters ---

    public String getMessage(String key) {
        // A missing key returns a visible red placeholder rather than null, so callers can
        // colorize and send it unchecked; an absent "teleporting" gives "&cMissing message:
        // teleporting".
        return messagesConfig.getString(key, "&cMissing message: " + key);
    }

    public FileConfiguration getMessages() {
        return messagesConfig;
    }

    public FileConfiguration getGuiConfig() {
        return guiConfig;
    }
}
