/*
 * Plug-in entry point. On enable it copies the default config.yml, messages.yml and gui.yml into
 * the data folder when they are absent, then builds the four managers. It then registers the join
 * and menu listeners and the rtp command, which reach those managers through this class's getters.
 * On disable it cancels pending teleports.
 */
package qualeza.csRTP;

import qualeza.csRTP.Commands.RtpCommand;
import qualeza.csRTP.GUI.GUIManager;
import qualeza.csRTP.Listeners.GUIListener;
import qualeza.csRTP.Listeners.JoinListener;
import qualeza.csRTP.Utils.ConfigManager;
import qualeza.csRTP.Utils.CooldownManager;
import qualeza.csRTP.Utils.TeleportManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class CsRTP extends JavaPlugin {

    private ConfigManager configManager;
    private CooldownManager cooldownManager;
    private TeleportManager teleportManager;
    private GUIManager guiManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        for (String file : new String[] {"messages.yml", "gui.yml"}) {
            if (!new File(getDataFolder(), file).exists()) saveResource(file, false);
        }

        // Each manager gets this plug-in, so a constructor can reach only the managers built
        // before it; the getters of later ones still return null at that point.
        configManager = new ConfigManager(this);
        cooldownManager = new CooldownManager(this);
        teleportManager = new TeleportManager(this);
        guiManager = new GUIManager(this);

        Bukkit.getPluginManager().registerEvents(new JoinListener(this), this);
        Bukkit.getPluginManager().registerEvents(new GUIListener(this), this);
        getCommand("rtp").setExecutor(new RtpCommand(this));
    }

    @Override
    public void onDisable() {
        teleportManager.cancelAll();
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }

    public TeleportManager getTeleportManager() {
        return teleportManager;
    }

    public GUIManager getGuiManager() {
        return guiManager;
    }
}
