/*
 * Carries one player's random teleport from request to arrival. initiateRtp turns the request away
 * if one is already pending, the world is not allowed or a cooldown runs; otherwise it marks the
 * player pending, searches on a later tick, then teleports at once through doTeleport or waits in
 * scheduleDelayed. Each way a request ends, by success, no location, movement or the player being
 * offline, removes the mark, and only a completed teleport starts the cooldown.
 */
package qualeza.csRTP.Utils;

import qualeza.csRTP.CsRTP;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class TeleportManager {

    private final CsRTP plugin;
    private final Set<UUID> pending = new HashSet<>();

    public TeleportManager(CsRTP plugin) {
        this.plugin = plugin;
    }

    /**
     * Initiates a random teleport for the given player in the given world.
     */
    public void initiateRtp(Player player, World world) {
        // The checks run in this order, each sending its own message and stopping, so the cooldown
        // is only tested for players with no pending request in an allowed world.
        if (pending.contains(player.getUniqueId())) {
            player.sendMessage(ColourUtils.colorize(
                    plugin.getConfigManager().getMessage("teleport-ongoing")));
            return;
        }

        if (!plugin.getConfigManager().isWorldAllowed(world.getName())) {
            player.sendMessage(ColourUtils.colorize(
                    plugin.getConfigManager().getMessage("world-disabled")));
            return;
        }

        CooldownManager cm = plugin.getCooldownManager();
        if (cm.isOnCooldown(player)) {
            String msg = plugin.getConfigManager().getMessage("teleport-cooldown")
                    .replace("%cooldown%", String.valueOf(cm.getRemainingSeconds(player)));
            player.sendMessage(ColourUtils.colorize(msg));
            return;
        }

        // Marked before the search, so a second request during the search is rejected.
        pending.add(player.getUniqueId());
        player.sendMessage(ColourUtils.colorize(
                plugin.getConfigManager().getMessage("teleporting")));

        // Find a safe location on the main thread, as world and block access must be, then teleport
        Bukkit.getScheduler().runTask(plugin, () -> {
            Location target = findSafeLocation(world);
            // Messaging and teleporting follow on the next tick; the delay is read only once a
            // location is found.
            Bukkit.getScheduler().runTask(plugin, () -> {
                if (target == null) {
                    pending.remove(player.getUniqueId());
                    player.sendMessage(ColourUtils.colorize(
                            plugin.getConfigManager().getMessage("no-safe-location")));
                    return;
                }

                int delay = plugin.getConfigManager().getTeleportDelay();
                // A delay of 0 or less, or the bypass permission where the setting allows it,
                // teleports immediately.
                if (delay > 0 && !(plugin.getConfigManager().isDelayBypass()
                        && player.hasPermission("csrtp.delay.bypass"))) {
                    scheduleDelayed(player, target, delay);
                } else {
                    doTeleport(player, target);
                }
            });
        });
    }

    private void scheduleDelayed(Player player, Location target, int delaySeconds) {
        // A copy of where the player stood when the wait began; the later movement check compares
        // against it.
        Location startPos = player.getLocation().clone();

        // The wait is delaySeconds times 20 ticks, so the default 5 seconds is 100 ticks, and the
        // location found earlier is used without being checked again.
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            if (!player.isOnline()) {
                pending.remove(player.getUniqueId());
                return;
            }

            // Check movement cancellation
            if (plugin.getConfigManager().isCancelOnMove()) {
                Location now = player.getLocation();
                // Only block X and Z are compared, so jumping, falling or turning does not cancel,
                // while stepping from x 10.9 to 11.1 does.
                if (now.getBlockX() != startPos.getBlockX()
                        || now.getBlockZ() != startPos.getBlockZ()) {
                    pending.remove(player.getUniqueId());
                    player.sendMessage(ColourUtils.colorize(
                            plugin.getConfigManager().getMessage("teleport-moved")));
                    return;
                }
            }

            doTeleport(player, target);
        }, delaySeconds * 20L);
    }

    private void doTeleport(Player player, Location loc) {
        // The cooldown starts only here, so requests that fail or are cancelled leave none behind.
        pending.remove(player.getUniqueId());
        player.teleport(loc);
        plugin.getCooldownManager().setCooldown(player);
        player.sendMessage(ColourUtils.colorize(
                plugin.getConfigManager().getMessage("teleport-complete")));
    }

    /**
     * Searches for a safe (non-lava, non-water, air-above, solid-ground) random location.
     */
    private Location findSafeLocation(World world) {
        ConfigManager cfg = plugin.getConfigManager();
        int minR = cfg.getMinRadius();
        int maxR = cfg.getMaxRadius();

        ThreadLocalRandom rng = ThreadLocalRandom.current();

        // getMaxAttempts is read on each pass; with 0 or less the loop never runs and null is
        // returned.
        for (int i = 0; i < cfg.getMaxAttempts(); i++) {
            // Each axis is drawn from minR to maxR inclusive and given a random sign, so with 100
            // and 1000 a point like (-350, 720) can come up but never one within 100 of zero on
            // either axis; minR above maxR makes nextInt throw IllegalArgumentException.
            int x = rng.nextInt(minR, maxR + 1) * (rng.nextBoolean() ? 1 : -1);
            int z = rng.nextInt(minR, maxR + 1) * (rng.nextBoolean() ? 1 : -1);
            // y is the highest non-air block in the column, taken as the ground; the feet go one
            // block above it, centred by the 0.5 offsets.
            int y = world.getHighestBlockYAt(x, z);

            Location loc = new Location(world, x + 0.5, y + 1, z + 0.5);
            Material feet = loc.getBlock().getType();
            Material ground = new Location(world, x, y, z).getBlock().getType();

            if (feet.isAir()
                    && ground.isSolid()
                    && ground != Material.LAVA
                    && ground != Material.WATER) {
                return loc;
            }
        }

        return null; // No safe location found
    }

    public boolean isPending(Player player) {
        return pending.contains(player.getUniqueId());
    }

    /**
     * Clearing the marks lets every player make a new request straight away.
     */
    public void cancelAll() {
        pending.clear();
    }
}
