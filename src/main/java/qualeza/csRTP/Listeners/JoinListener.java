/*
 * Starts a random teleport in the player's current world one second after they join, when
 * config.yml asks for it on every join or on first joins.
 */
package qualeza.csRTP.Listeners;

import qualeza.csRTP.CsRTP;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    private final CsRTP plugin;

    public JoinListener(CsRTP plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        boolean isFirstJoin = !player.hasPlayedBefore();
        // rtp-on-join covers every player; tp-on-first-join only those with no earlier play, so
        // with both false nothing happens.
        boolean shouldRtp = plugin.getConfigManager().isRtpOnJoin()
                || (plugin.getConfigManager().isRtpOnFirstJoin() && isFirstJoin);

        if (shouldRtp) {
            // Start the teleport 20 ticks after joining
            Bukkit.getScheduler().runTaskLater(plugin, () ->
                    plugin.getTeleportManager().initiateRtp(player, player.getWorld()), 20L);
        }
    }
}
