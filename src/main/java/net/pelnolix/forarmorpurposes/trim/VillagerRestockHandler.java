/*
 * Speeds up villager restocking near a player wearing the emerald trim. On the server, every 20 of
 * a villager's ticks, findNearbyPlayerWithEmeraldTrim looks for such a player. If one is found and
 * at least ENHANCED_RESTOCK_COOLDOWN game ticks have passed since this handler last restocked that
 * villager, m_35510_ is called. The time is then saved in a static map keyed by villager UUID.
 */
package net.pelnolix.forarmorpurposes.trim;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "forarmorpurposes")
public class VillagerRestockHandler {
    
    /**
     * A missing entry reads as 0, so a villager's first restock here comes as soon as game time
     * reaches 3600.
     */
    private static final Map<UUID, Long> VILLAGER_RESTOCK_TIMES = new HashMap<>();
    private static final int NORMAL_RESTOCK_COOLDOWN = 24000; // 20 minutes
    private static final int ENHANCED_RESTOCK_COOLDOWN = 3600; // 3 minutes
    
    @SubscribeEvent
    public static void onVillagerTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Villager villager)) return;
        if (villager.m_9236_().m_5776_()) return; // Skip client-side
        // Uses the villager's own tick counter, so different villagers check on different ticks.
        if (villager.f_19797_ % 20 != 0) return; // Check every second
        
        // Find nearby player with emerald trim
        Player nearbyPlayerWithEmeraldTrim = findNearbyPlayerWithEmeraldTrim(villager);
        if (nearbyPlayerWithEmeraldTrim == null) return;
        
        UUID villagerId = villager.m_20148_();
        long currentTime = villager.m_9236_().m_46467_();
        long lastRestockTime = VILLAGER_RESTOCK_TIMES.getOrDefault(villagerId, 0L);
        
        // If player has emerald trim and villager has waited 3 minutes, restock them
        if (currentTime - lastRestockTime >= ENHANCED_RESTOCK_COOLDOWN) {
            // When the m_35576_ check fails, no time is recorded, so the same villager is checked
            // again 20 ticks later.
            if (villager.m_7141_().m_35576_() > 1) {
                villager.m_35510_(); // This is the method responsible for restocking offers
                VILLAGER_RESTOCK_TIMES.put(villagerId, currentTime);
                
                // Play a sound as feedback
                Level level = villager.m_9236_();
                // A null player lets everyone nearby hear the sound, including the trimmed player.
                level.m_5594_(null, villager.m_20183_(), SoundEvents.f_12510_, SoundSource.NEUTRAL, 0.5f, 1.0f);
            }
        }
    }
    
    /**
     * Searches a 33-block cube, the villager's block grown by 16 on each side, and returns the
     * first match in list order rather than the nearest.
     */
    private static Player findNearbyPlayerWithEmeraldTrim(Villager villager) {
        AABB searchArea = new AABB(villager.m_20183_()).m_82400_(16.0);
        List<Player> nearbyPlayers = villager.m_9236_().m_45976_(Player.class, searchArea);
        
        for (Player player : nearbyPlayers) {
            if (hasEmeraldTrim(player)) {
                return player;
            }
        }
        return null;
    }
    
    /**
     * Same helmet check as TrimEventHandler.hasTrimEffect with EMERALD.
     */
    private static boolean hasEmeraldTrim(Player player) {
        ItemStack helmet = player.m_150109_().m_36052_(3);
        if (helmet.m_41619_()) return false;
        
        Optional<ArmorTrim> trimOptional = ArmorTrim.m_266285_(
            player.m_9236_().m_9598_(), 
            helmet
        );
        
        if (trimOptional.isEmpty()) return false;
        
        ArmorTrim trim = trimOptional.get();
        TrimEffect effect = TrimEffect.fromMaterial(trim.m_266210_().get());
        return effect == TrimEffect.EMERALD;
    }
}
