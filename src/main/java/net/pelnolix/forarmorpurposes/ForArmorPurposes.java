/*
 * Hooks the mod into Forge and applies several armor rules directly as game-event handlers. The
 * constructor subscribes this instance to the Forge bus, attaches the enchantment, item and menu
 * registers to the mod bus, and subscribes the trim handler classes, plus AmethystSpyglassHandler
 * on the client. Anvil updates pass through the gold, iron and chainmail handlers in that order,
 * and each one sets an output only for its own armor material. Hurt events drive the THORNS_IV and
 * THORNS_V retaliation. Interactions with villagers of two professions, gated on m_6144_ and
 * m_5776_, run item-for-item trades.
 */
package net.pelnolix.forarmorpurposes;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.pelnolix.forarmorpurposes.registry.ModItems;
import net.pelnolix.forarmorpurposes.registry.ModMenuTypes;
import net.pelnolix.forarmorpurposes.trim.AmethystSpyglassHandler;
import net.pelnolix.forarmorpurposes.trim.HelmetTrimEffects;
import net.pelnolix.forarmorpurposes.trim.TrimEffectHandler;
import net.pelnolix.forarmorpurposes.trim.TrimEventHandler;
import net.pelnolix.forarmorpurposes.trim.VillagerRestockHandler;

@Mod("forarmorpurposes")
public class ForArmorPurposes {
    public static final String MOD_ID = "forarmorpurposes";

    public ForArmorPurposes() {
        // Register event handlers for this class
        MinecraftForge.EVENT_BUS.register(this);

        // Get the mod event bus
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register deferred registers to the mod event bus
        ModEnchantments.register(modEventBus);
        ModItems.register(modEventBus);
        ModMenuTypes.register(modEventBus); // Register menu types here

        // Register trim handlers
        registerTrimHandlers();

        // Register client-only extensions if on client side
        if (FMLEnvironment.dist.isClient()) {
            // AmethystSpyglassHandler is registered only on a client distribution, so a dedicated
            // server never subscribes it here.
            registerClientExtensions();
        }
    }

    private void registerClientExtensions() {
        MinecraftForge.EVENT_BUS.register(AmethystSpyglassHandler.class);
    }

    private void registerTrimHandlers() {
        // Use only the Forge event bus
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        // Register trim event handlers
        forgeBus.register(TrimEffectHandler.class);
        forgeBus.register(TrimEventHandler.class);
        forgeBus.register(HelmetTrimEffects.class);
        forgeBus.register(VillagerRestockHandler.class);
    }

    @SubscribeEvent
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        // Gold and iron test only the left input, while chainmail tests either side, so more than
        // one handler can set an output for the same pair; the last setOutput call is the one that
        // remains.
        handleGoldArmor(event);
        handleIronArmor(event);
        handleChainmailArmor(event);
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Only hits whose source's m_7639_ is a LivingEntity trigger retaliation; other
            // sources skip the thorns logic entirely.
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                handleCustomThorns(player, attacker);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity target = event.getTarget();
        ItemStack heldItem = player.m_21120_(event.getHand());

        // Armorer: trade the held item for a PAI item
        if (player.m_6144_() && !player.m_9236_().m_5776_() && target instanceof Villager villager) {
            if (villager.m_7141_().m_35571_() == VillagerProfession.f_35586_) {
                // Exactly one f_42110_ is consumed and one PAI_ITEM given per interaction, and
                // cancelling keeps the usual villager interaction from running as well.
                if (heldItem.m_41720_() == Items.f_42110_) {
                    heldItem.m_41774_(1);
                    ItemStack paiItem = new ItemStack(ModItems.PAI_ITEM.get());
                    player.m_36356_(paiItem);
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12508_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    event.setCanceled(true);
                }
            }
        }

        // Leatherworker: trades for dyed (and trimmed) leather armor
        if (player.m_6144_() && !player.m_9236_().m_5776_() && target instanceof Villager villager) {
            if (villager.m_7141_().m_35571_() == VillagerProfession.f_35593_) {
                handleLeatherWorkerTrades(player, heldItem);
                // The event is cancelled whether or not any trade branch matched, so every
                // qualifying interaction with this profession replaces the usual villager
                // interaction.
                event.setCanceled(true);
            }
        }
    }

    private boolean isLeatherArmor(ItemStack item) {
        // Non-armor items fail the instanceof test and return false, whatever their tag holds.
        return item.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40401_() == ArmorMaterials.LEATHER;
    }

    private void handleLeatherWorkerTrades(Player player, ItemStack heldItem) {
        // The trimmed-set test must come before the plain dyed-set test, because a dyed and
        // trimmed set also passes hasFullDyedLeatherSet. In the other order, a trimmed set would
        // pay 15 of f_42616_ instead of one f_41959_.
        if (heldItem.m_41619_() && hasFullDyedAndTrimmedLeatherSet(player)) {
            // All four armor slots are overwritten with ItemStack.f_41583_ before the reward is
            // added, so the whole worn set is taken in one trade.
            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
            player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
            player.m_36356_(new ItemStack(Items.f_41959_));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12508_, SoundSource.PLAYERS, 1.0F, 1.0F);
        } else if (isLeatherArmor(heldItem) && isDyed(heldItem) && isTrimmed(heldItem)) {
            // One held piece that is leather, dyed and trimmed yields one f_42110_, the same item
            // the f_35586_ trade in onPlayerInteractEntity accepts in exchange for a PAI_ITEM.
            heldItem.m_41774_(1);
            player.m_36356_(new ItemStack(Items.f_42110_));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12508_, SoundSource.PLAYERS, 1.0F, 1.0F);
        } else if (heldItem.m_41619_() && hasFullDyedLeatherSet(player)) {
            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            player.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
            player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
            player.m_36356_(new ItemStack(Items.f_42616_, 15));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12508_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    private boolean hasFullDyedLeatherSet(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        // All eight checks must pass. A non-leather piece or any piece lacking a color entry fails
        // the whole set.
        return isLeatherArmor(helmet) && isDyed(helmet) &&
                isLeatherArmor(chestplate) && isDyed(chestplate) &&
                isLeatherArmor(leggings) && isDyed(leggings) &&
                isLeatherArmor(boots) && isDyed(boots);
    }

    private boolean hasFullDyedAndTrimmedLeatherSet(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        return isLeatherArmor(helmet) && isDyed(helmet) && isTrimmed(helmet) &&
                isLeatherArmor(chestplate) && isDyed(chestplate) && isTrimmed(chestplate) &&
                isLeatherArmor(leggings) && isDyed(leggings) && isTrimmed(leggings) &&
                isLeatherArmor(boots) && isDyed(boots) && isTrimmed(boots);
    }

    private boolean isDyed(ItemStack item) {
        CompoundTag tag = item.m_41783_();
        // Dye is detected only from NBT, as a "color" entry inside the "display" compound. A stack
        // with no tag returns false.
        return tag != null && tag.m_128441_("display") && tag.m_128469_("display").m_128441_("color");
    }

    private boolean isTrimmed(ItemStack item) {
        CompoundTag tag = item.m_41783_();
        // Only the presence of a "Trim" key is checked; its contents are never read.
        return tag != null && tag.m_128441_("Trim");
    }

    private void handleCustomThorns(Player player, LivingEntity attacker) {
        // Only slots whose m_20743_ is EquipmentSlot.Type.ARMOR are examined. Each piece acts on
        // its own: four pieces with THORNS_IV make four m_6469_ calls of 10.0F, and a piece
        // carrying both enchantments triggers both the 10.0F and 12.0F hits.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack armorPiece = player.m_6844_(slot);
                if (armorPiece.m_41619_()) continue;

                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(armorPiece);

                if (enchantments.containsKey(ModEnchantments.THORNS_IV.get())) {
                    attacker.m_6469_(player.m_269291_().m_269374_(player), 10.0F);
                    // Each trigger passes 2 to m_41622_ on that piece, and the callback hands the
                    // same slot to m_21166_.
                    armorPiece.m_41622_(2, player, (p) -> p.m_21166_(slot));
                }

                if (enchantments.containsKey(ModEnchantments.THORNS_V.get())) {
                    attacker.m_6469_(player.m_269291_().m_269374_(player), 12.0F);
                    armorPiece.m_41622_(2, player, (p) -> p.m_21166_(slot));
                }
            }
        }
    }

    private void handleChainmailArmor(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Both stay null unless one input is ArmorMaterials.CHAIN armor. When both inputs are, the
        // left one counts as the armor. The other input's item type is never checked; only its
        // enchantments matter.
        ItemStack armor = null;
        ItemStack book = null;

        if (left.m_41720_() instanceof ArmorItem leftArmor && leftArmor.m_40401_() == ArmorMaterials.CHAIN) {
            armor = left;
            book = right;
        } else if (right.m_41720_() instanceof ArmorItem rightArmor && rightArmor.m_40401_() == ArmorMaterials.CHAIN) {
            armor = right;
            book = left;
        }

        if (armor != null && book != null) {
            Map<Enchantment, Integer> armorEnchants = EnchantmentHelper.m_44831_(armor);
            Map<Enchantment, Integer> bookEnchants = EnchantmentHelper.m_44831_(book);

            if (armorEnchants.containsKey(Enchantments.f_44972_) && bookEnchants.containsKey(Enchantments.f_44972_)) {
                int armorThorns = armorEnchants.get(Enchantments.f_44972_);
                int bookThorns = bookEnchants.get(Enchantments.f_44972_);
                // Only an exact pair of level-3 f_44972_ upgrades. For example, 3 with 2 falls
                // through, and no output is set here. The f_44972_ entry is removed so that
                // THORNS_IV 1 takes its place, at cost 10.
                if (armorThorns == 3 && bookThorns == 3) {
                    ItemStack result = armor.m_41777_();
                    Map<Enchantment, Integer> resultEnchants = EnchantmentHelper.m_44831_(result);
                    resultEnchants.remove(Enchantments.f_44972_);
                    resultEnchants.put(ModEnchantments.THORNS_IV.get(), 1);
                    EnchantmentHelper.m_44865_(resultEnchants, result);
                    event.setOutput(result);
                    event.setCost(10);
                    return;
                }
            }

            // A THORNS_IV pair on both inputs becomes THORNS_V at level 1 for cost 15. The
            // THORNS_IV levels themselves are not compared.
            if (armorEnchants.containsKey(ModEnchantments.THORNS_IV.get()) && bookEnchants.containsKey(ModEnchantments.THORNS_IV.get())) {
                ItemStack result = armor.m_41777_();
                Map<Enchantment, Integer> resultEnchants = EnchantmentHelper.m_44831_(result);
                resultEnchants.remove(ModEnchantments.THORNS_IV.get());
                resultEnchants.put(ModEnchantments.THORNS_V.get(), 1);
                EnchantmentHelper.m_44865_(resultEnchants, result);
                event.setOutput(result);
                event.setCost(15);
                return;
            }
        }
    }

    private void handleGoldArmor(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Only the left input is tested for ArmorMaterials.GOLD, so gold armor placed on the right
        // is left to the game.
        if (left.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40401_() == ArmorMaterials.GOLD) {
            Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.m_44831_(left);
            Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(right);

            boolean hasProtection = leftEnchants.containsKey(Enchantments.f_44965_) || rightEnchants.containsKey(Enchantments.f_44965_);
            boolean hasFireProtection = leftEnchants.containsKey(Enchantments.f_44966_) || rightEnchants.containsKey(Enchantments.f_44966_);

            // The two enchantments may be split across the inputs. For example, left f_44965_ 2
            // with right f_44965_ 4 and f_44966_ 3 gives f_44965_ 4 and f_44966_ 3, at a flat cost
            // of 5.
            // The right input must bring one of the two, so a plain repair is left to the game.
            if (hasProtection && hasFireProtection && (rightEnchants.containsKey(Enchantments.f_44965_) || rightEnchants.containsKey(Enchantments.f_44966_))) {
                // The result starts from the left stack, so enchantments that appear only on the
                // right input, other than the two handled here, are not carried over.
                ItemStack result = left.m_41777_();
                Map<Enchantment, Integer> resultEnchants = EnchantmentHelper.m_44831_(result);

                // Levels are not added: two inputs at 3 give 3, not a raised level.
                int protectionLevel = Math.max(leftEnchants.getOrDefault(Enchantments.f_44965_, 0), rightEnchants.getOrDefault(Enchantments.f_44965_, 0));
                if (protectionLevel > 0) resultEnchants.put(Enchantments.f_44965_, protectionLevel);

                int fireLevel = Math.max(leftEnchants.getOrDefault(Enchantments.f_44966_, 0), rightEnchants.getOrDefault(Enchantments.f_44966_, 0));
                if (fireLevel > 0) resultEnchants.put(Enchantments.f_44966_, fireLevel);

                EnchantmentHelper.m_44865_(resultEnchants, result);
                event.setOutput(result);
                event.setCost(5);
            }
        }
    }

    private void handleIronArmor(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // As with gold, only the left input is tested, here for ArmorMaterials.IRON.
        if (left.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40401_() == ArmorMaterials.IRON) {
            Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.m_44831_(left);
            Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(right);

            boolean hasProtection = leftEnchants.containsKey(Enchantments.f_44965_) || rightEnchants.containsKey(Enchantments.f_44965_);
            boolean hasProjectile = leftEnchants.containsKey(Enchantments.f_44969_) || rightEnchants.containsKey(Enchantments.f_44969_);
            boolean hasBlast = leftEnchants.containsKey(Enchantments.f_44968_) || rightEnchants.containsKey(Enchantments.f_44968_);

            // At least two of the three kinds must appear across both inputs, and the right input
            // must bring one of them, so a plain repair is left to the game.
            int protectionTypes = (hasProtection ? 1 : 0) + (hasProjectile ? 1 : 0) + (hasBlast ? 1 : 0);
            // For example, left f_44965_ 4 with right f_44969_ 2 counts two kinds and passes the
            // right-side test. The result then has f_44965_ 3 and f_44969_ 2, at cost 8.
            if (protectionTypes >= 2 && (rightEnchants.containsKey(Enchantments.f_44965_) || rightEnchants.containsKey(Enchantments.f_44969_) || rightEnchants.containsKey(Enchantments.f_44968_))) {
                // Built from the left stack, so enchantments found only on the right input, other
                // than these three, are dropped.
                ItemStack result = left.m_41777_();
                Map<Enchantment, Integer> resultEnchants = EnchantmentHelper.m_44831_(result);

                int protectionLevel = Math.max(leftEnchants.getOrDefault(Enchantments.f_44965_, 0), rightEnchants.getOrDefault(Enchantments.f_44965_, 0));
                // Only f_44965_ is capped, at 3, by Math.min, which can lower a higher left level.
                // f_44969_ and f_44968_ keep the higher input level.
                if (protectionLevel > 0) resultEnchants.put(Enchantments.f_44965_, Math.min(protectionLevel, 3));

                int projectileLevel = Math.max(leftEnchants.getOrDefault(Enchantments.f_44969_, 0), rightEnchants.getOrDefault(Enchantments.f_44969_, 0));
                if (projectileLevel > 0) resultEnchants.put(Enchantments.f_44969_, projectileLevel);

                int blastLevel = Math.max(leftEnchants.getOrDefault(Enchantments.f_44968_, 0), rightEnchants.getOrDefault(Enchantments.f_44968_, 0));
                if (blastLevel > 0) resultEnchants.put(Enchantments.f_44968_, blastLevel);

                EnchantmentHelper.m_44865_(resultEnchants, result);
                event.setOutput(result);
                event.setCost(8);
            }
        }
    }
}
