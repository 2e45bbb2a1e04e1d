/*
 * Adds gameplay effects to trim materials through Forge event handlers, almost all of which ask
 * hasTrimEffect about the trim on the armor stack at index 3. XP changes, enchanting levels near a
 * table, per-tick player updates, damage taken and item entities appearing near piglins each run
 * their check as their event arrives. Netherite's disarm alone needs all four armor slots to share
 * the trim. The one shared state belongs to the redstone light: two static maps keyed by player
 * UUID hold where, and in which level, a player's light block was last placed, so
 * handleRedstoneTrim can move it and removeRedstoneLights can clear it.
 */
package net.pelnolix.forarmorpurposes.trim;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "forarmorpurposes")
public class TrimEventHandler {
    
    private static final Random RANDOM = new Random();
    /**
     * Position of the light block last placed for each player UUID; it is put and removed together
     * with the matching entry in PLACED_LIGHT_LEVELS.
     */
    private static final Map<UUID, BlockPos> PLACED_LIGHTS = new HashMap<>();
    /**
     * The level each light in PLACED_LIGHTS was placed in, so it is cleared there after the player
     * changes dimension.
     */
    private static final Map<UUID, Level> PLACED_LIGHT_LEVELS = new HashMap<>();
    
    
    /**
     * Scales each XP change by 3 while the QUARTZ trim is worn, cast back to int: a change of 7
     * becomes 21.
     */
    @SubscribeEvent
    public static void onXpGain(PlayerXpEvent.XpChange event) {
        Player player = event.getEntity();
        if (hasTrimEffect(player, TrimEffect.QUARTZ)) {
            event.setAmount((int)(event.getAmount() * 3.0f));
        }
    }
    
    
    /**
     * Runs for each level the table sets; the first lapis-trim player found in a box 5 blocks
     * around the table's position lowers that level once.
     */
    @SubscribeEvent
    public static void onEnchantmentSelect(EnchantmentLevelSetEvent event) {
        ItemStack stack = event.getItem();
        if (stack.m_41619_()) return;

        // Get nearby players with lapis trim
        Level level = event.getLevel();
        if (level == null) return;
        
        AABB box = new AABB(event.getPos()).m_82400_(5.0);
        List<Player> nearbyPlayers = level.m_45976_(Player.class, box);
        
        for (Player player : nearbyPlayers) {
            if (!hasTrimEffect(player, TrimEffect.LAPIS)) continue;

            // Reduce enchantment costs based on level
            int currentLevel = event.getEnchantLevel();
            // Only exact values are remapped, 30 to 20, 20 to 12 and 10 to 5; a level such as 25
            // passes unchanged. The break below matters: without it, a second lapis player would
            // take 30 to 20 and then 20 to 12.
            if (currentLevel == 30) {
                event.setEnchantLevel(20);
            } else if (currentLevel == 20) {
                event.setEnchantLevel(12);
            } else if (currentLevel == 10) {
                event.setEnchantLevel(5);
            }
            break; // Found one player with trim, no need to check more
        }
    }

    /**
     * Only armor index 3 decides the result; an empty stack, no trim, or a material with no
     * matching effect all give false. The other three armor pieces are never read here.
     */
    public static boolean hasTrimEffect(Player player, TrimEffect targetEffect) {
        ItemStack helmet = player.m_150109_().m_36052_(3);
        if (helmet.m_41619_()) return false;
        
        Optional<ArmorTrim> trimOptional = ArmorTrim.m_266285_(
            player.m_9236_().m_9598_(), 
            helmet
        );
        
        if (trimOptional.isEmpty()) return false;
        
        ArmorTrim trim = trimOptional.get();
        return TrimEffect.fromMaterial(trim.m_266210_().get()) == targetEffect;
    }
    
    /**
     * Re-applies the effect on every call with a 219-tick duration, amplifier 0 and both flags
     * off, so it stays active while the trim is worn and lapses about 11 seconds after the trim is
     * removed.
     */
    private static void handleEmeraldTrim(Player player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 219, 0, false, false));
        
        // Particles come only client-side and only on ticks where the player's tick count is a
        // multiple of 20. Each time, four green dust specks appear within 0.25 of the player on x
        // and z and 0.5 to 1.5 above the player's position.
        if (player.m_9236_().m_5776_() && player.f_19797_ % 20 == 0) {
            for (int i = 0; i < 4; i++) {
                player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(0.3f, 0.8f, 0.3f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
                );
            }
        }
    }
    
    
    /**
     * Runs each tick for every living entity; only players get past the first line. The redstone
     * branch removes the light whenever the trim is absent, so the light goes away on the first
     * tick after the helmet changes. For players without a stored light, the removal finds no map
     * entry and does nothing.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        
        if (hasTrimEffect(player, TrimEffect.REDSTONE)) {
            handleRedstoneTrim(player);
        } else {
            // Remove redstone lights if trim was removed
            removeRedstoneLights(player);
        }
        if (hasTrimEffect(player, TrimEffect.EMERALD)) {
            handleEmeraldTrim(player);
        }
        if (hasTrimEffect(player, TrimEffect.GOLD)) {
            handleGoldTrim(player);
        }
        
    }
    
    /**
     * The disarm needs the netherite trim on all four armor pieces and a damage source that names
     * a living entity. Any non-empty main-hand item counts, not only weapons, and the damage
     * itself still goes through.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        
        // Check if player has a full set with netherite trim
        if (hasFullTrimmedSet(player, TrimEffect.NETHERITE)) {
            // Check if attacker is holding a weapon
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                ItemStack weapon = attacker.m_21205_();
                if (!weapon.m_41619_()) {
                    // Force them to drop their weapon
                    attacker.m_19983_(weapon);
                    attacker.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                    
                    // Play a sound as feedback
                    player.m_9236_().m_6263_(
                        null,
                        attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
                        SoundEvents.f_12018_,
                        SoundSource.HOSTILE,
                        1.0f, 0.5f
                    );
                    
                    // Notify the player
                    if (player instanceof ServerPlayer serverPlayer) {
                        serverPlayer.m_213846_(Component.m_237113_(
                            "§6§lDISARMED! §r§eYour netherite armor made them drop their weapon!"
                        ));
                    }
                }
            }
        }
    }
    
    
    /**
     * Same particle timing and spread as the emerald trim but in yellow; gold's barter effect is
     * handled in onItemEntitySpawn, not here.
     */
    private static void handleGoldTrim(Player player) {
        if (player.m_9236_().m_5776_() && player.f_19797_ % 20 == 0) {
            for (int i = 0; i < 4; i++) {
                player.m_9236_().m_7106_(
                    new DustParticleOptions(new Vector3f(1.0f, 0.9f, 0.0f), 1.0f),
                    player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    player.m_20186_() + player.m_217043_().m_188500_() * 1.0 + 0.5,
                    player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.5,
                    0, 0, 0
                );
            }
        }
    }
    
    
    
    /**
     * Server-side only. A player whose feet are at (10, 64, 10) gets a light at (10, 65, 10). A
     * change of level alone also counts as a move. On a move, the old light is removed only if it
     * is still a LightBlock, so a block put there since is left alone.
     */
    private static void handleRedstoneTrim(Player player) {
        if (player.m_9236_().m_5776_()) return;
        
        UUID playerId = player.m_20148_();
        BlockPos oldLightPos = PLACED_LIGHTS.get(playerId);
        Level oldLevel = PLACED_LIGHT_LEVELS.get(playerId);
        
        // Get the position one block above the player's feet
        Level level = player.m_9236_();
        BlockPos playerPos = player.m_20183_();
        BlockPos newLightPos = playerPos.m_7494_(); // One block above player's feet
        
        // Nothing happens while the target block and its level stay the same. Work is done only
        // when it moves.
        if (oldLightPos == null || !oldLightPos.equals(newLightPos) || oldLevel != level) {
            // Remove old light if it exists
            if (oldLightPos != null && oldLevel.m_8055_(oldLightPos).m_60734_() instanceof LightBlock) {
                oldLevel.m_7471_(oldLightPos, false);
            }
            
            // Place new light block if the spot is empty
            if (level.m_8055_(newLightPos).m_60795_()) { // Check if spot is air
                // Sets the light with its state property at 10 and flag 3, so neighbors update and
                // clients see it. If the spot isn't air, neither map changes, so each tick retries
                // until the block is free.
                level.m_7731_(
                    newLightPos, 
                    Blocks.f_152480_.m_49966_()
                        .m_61124_(LightBlock.f_153657_, 10), 
                    3
                );
                PLACED_LIGHTS.put(playerId, newLightPos);
                PLACED_LIGHT_LEVELS.put(playerId, level);
            }
        }
    }
    
    /**
     * Drops both map entries and breaks the block only if it is still a LightBlock; later calls
     * find no entry and return.
     */
    private static void removeRedstoneLights(Player player) {
        if (player.m_9236_().m_5776_()) return;
        
        UUID playerId = player.m_20148_();
        BlockPos lightPos = PLACED_LIGHTS.remove(playerId);
        
        if (lightPos != null) {
            Level level = PLACED_LIGHT_LEVELS.remove(playerId);
            if (level.m_8055_(lightPos).m_60734_() instanceof LightBlock) {
                level.m_7471_(lightPos, false);
            }
        }
    }
    
    private static void addBetterBarterItem(List<ItemStack> items, RandomSource random) {
        float roll = random.m_188501_();
        ItemStack betterItem;
        
        if (roll < 0.3f) {
            betterItem = new ItemStack(Items.f_42454_, 2 + random.m_188503_(4));
        } else if (roll < 0.6f) {
            betterItem = new ItemStack(Items.f_42737_, 4 + random.m_188503_(8));
        } else if (roll < 0.8f) {
            betterItem = new ItemStack(Items.f_41999_, 1 + random.m_188503_(2));
        } else {
            betterItem = new ItemStack(Items.f_42584_, 2 + random.m_188503_(3));
        }
        
        items.add(betterItem);
    }
    
    /**
     * Fires for every entity joining a level; only item entities matter. The stack is swapped when
     * a live piglin is within 8 of the item and the nearest player within 8 has the gold trim.
     * Nothing ties the item to a barter, so any listed item appearing there qualifies. Only the
     * nearest player is checked, so a closer untrimmed player blocks a trimmed one.
     */
    @SubscribeEvent
    public static void onItemEntitySpawn(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof ItemEntity itemEntity)) return;
        
        // Check for nearby piglins
        List<Piglin> nearbyPiglins = itemEntity.m_9236_().m_6443_(
            Piglin.class,
            itemEntity.m_20191_().m_82400_(8.0),
            piglin -> piglin.m_6084_()
        );
        
        if (nearbyPiglins.isEmpty()) return;
        
        // Check for nearest player with gold trim
        Player nearestPlayer = itemEntity.m_9236_().m_45930_(
            itemEntity,
            8.0
        );
        
        if (nearestPlayer == null || !hasTrimEffect(nearestPlayer, TrimEffect.GOLD)) return;
        
        // If the player has gold trim and there are piglins, improve their barter loot
        ItemStack stack = itemEntity.m_32055_();
        if (isLowValueItem(stack.m_41720_())) {
            itemEntity.m_32045_(getBetterBarterItem(itemEntity.m_9236_().m_213780_()));
        }
    }
    
    /**
     * Exactly six items qualify; every other stack keeps its contents.
     */
    private static boolean isLowValueItem(Item item) {
        return item == Items.f_41832_ ||
               item == Items.f_42755_ ||
               item == Items.f_42691_ ||
               item == Items.f_42049_ ||
               item == Items.f_42401_ ||
               item == Items.f_42692_;
    }
    
    /**
     * Splits one roll at 0.3, 0.6 and 0.8, giving shares of 30, 30, 20 and 20 percent. The counts
     * range from 2 to 5, 4 to 11, 1 to 2 and 1 to 2.
     */
    private static ItemStack getBetterBarterItem(RandomSource random) {
        float roll = random.m_188501_();
        if (roll < 0.3f) return new ItemStack(Items.f_42584_, 2 + random.m_188503_(4));
        else if (roll < 0.6f) return new ItemStack(Items.f_42737_, 4 + random.m_188503_(8));
        else if (roll < 0.8f) return new ItemStack(Items.f_41999_, 1 + random.m_188503_(2));
        else return new ItemStack(Items.f_42454_, 1 + random.m_188503_(2));
    }
    
    /**
     * Reads all four armor slots and returns false at the first empty piece, missing trim or
     * different effect; it returns true only when every piece has targetEffect.
     */
    private static boolean hasFullTrimmedSet(Player player, TrimEffect targetEffect) {
        EquipmentSlot[] armorSlots = {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
        };
        
        for (EquipmentSlot slot : armorSlots) {
            ItemStack armor = player.m_6844_(slot);
            if (armor.m_41619_()) return false;
            
            Optional<ArmorTrim> trimOptional = ArmorTrim.m_266285_(
                player.m_9236_().m_9598_(), 
                armor
            );
            
            if (trimOptional.isEmpty()) return false;
            
            TrimEffect effect = TrimEffect.fromMaterial(trimOptional.get().m_266210_().get());
            if (effect != targetEffect) return false;
        }
        
        return true;
    }
}
