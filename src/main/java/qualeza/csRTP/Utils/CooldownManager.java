/*
 * Remembers, per player UUID, the moment their random-teleport cooldown ends and answers whether
 * it is still running. Entries are only written by setCooldown and never removed; an old expiry
 * simply stops counting once the clock passes it.
 */
package qualeza.csRTP.Utils;

import qualeza.csRTP.CsRTP;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CooldownManager {

    private final CsRTP plugin;
    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public CooldownManager(CsRTP plugin) {
        this.plugin = plugin;
    }

    /**
     * Holders of csrtp.cooldown.bypass are never on cooldown while Cooldown.bypass-permission is on,
     * though their expiry is still stored.
     */
    public boolean isOnCooldown(Player player) {
        if (plugin.getConfigManager().isCooldownBypass()
                && player.hasPermission("csrtp.cooldown.bypass")) return false;
        Long expiry = cooldowns.get(player.getUniqueId());
        return expiry != null && System.currentTimeMillis() < expiry;
    }

    public long getRemainingSeconds(Player player) {
        Long expiry = cooldowns.get(player.getUniqueId());
        if (expiry == null) return 0L;
        // Integer division rounds down, so 59900 ms left reports 59 seconds; a passed expiry gives
        // 0.
        return Math.max(0, (expiry - System.currentTimeMillis()) / 1000);
    }

    public void setCooldown(Player player) {
        int seconds = plugin.getConfigManager().getCooldownTime();
        // The long literal keeps the product in long arithmetic; 60 seconds becomes now plus 60000
        // ms, overwriting any earlier expiry.
        cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + (seconds * 1000L));
    }
}
