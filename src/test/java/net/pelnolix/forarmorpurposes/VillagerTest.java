/*
 * Drives the mod's villager behaviour through posted entity-interaction events and villager ticks,
 * then checks what changed: the player's held and worn stacks, item counts over the 36 main
 * inventory slots, the level's playedSounds list and each villager's restocks list. Small helpers
 * build villagers of a given profession and level, and dyed leather armour with or without a trim.
 * Each test makes a fresh Level and Player, so counts and sounds start empty. Later steps within a
 * test see the items that earlier steps handed out.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.pelnolix.forarmorpurposes.registry.ModItems;

class VillagerTest extends HostTest {
    /**
     * The tests pass villagerLevel 1 for a novice and 2 for an apprentice.
     */
    private static Villager villager(Level level, VillagerProfession profession, int villagerLevel) {
        Villager villager = new Villager(level);
        villager.setVillagerData(new VillagerData(profession, villagerLevel));
        return villager;
    }

    /**
     * Returns what post gives back for the event, which the tests read as whether the mod handled
     * the interaction.
     */
    private static boolean interact(Player player, Villager villager) {
        return post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager));
    }

    /**
     * Only slots 0 to 35 are scanned, so an item anywhere else is not counted; stacks of the same
     * item add up, so stacks of 10 and 5 give 15.
     */
    private static int count(Player player, Item item) {
        int count = 0;
        for (int i = 0; i < 36; i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() == item) count += player.m_150109_().m_8020_(i).getCount();
        }
        return count;
    }

    /**
     * A trimmed piece starts from trimmed with the gold material; either way the stack gets a
     * display compound holding colour 0x3366CC, the dye the leatherworker test relies on.
     */
    private static ItemStack leather(Item item, boolean trimmed) {
        ItemStack stack = trimmed ? trimmed(item, "gold") : new ItemStack(item);
        CompoundTag display = new CompoundTag();
        display.putInt("color", 0x3366CC);
        stack.m_41784_().m_128365_("display", display);
        return stack;
    }

    /**
     * Fills all four armour slots, replacing whatever was worn before.
     */
    private static void wearLeather(Player player, boolean trimmed) {
        player.m_8061_(EquipmentSlot.HEAD, leather(Items.LEATHER_HELMET, trimmed));
        player.m_8061_(EquipmentSlot.CHEST, leather(Items.LEATHER_CHESTPLATE, trimmed));
        player.m_8061_(EquipmentSlot.LEGS, leather(Items.LEATHER_LEGGINGS, trimmed));
        player.m_8061_(EquipmentSlot.FEET, leather(Items.LEATHER_BOOTS, trimmed));
    }

    @Test
    void sneakingWithAnEmeraldBlockBuysAPaiFromAnArmorer() {
        Level level = new Level(false);
        Player player = new Player(level);
        Villager armorer = villager(level, VillagerProfession.f_35586_, 1);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42110_, 2));

        // Not sneaking leaves the event unhandled; the later count of 1 shows that this call spent
        // nothing from the stack of 2.
        assertFalse(interact(player, armorer));
        player.setShiftKeyDown(true);
        assertTrue(interact(player, armorer));
        // One of the two held items was paid, one pai item reached the inventory and exactly one
        // sound was played.
        assertEquals(1, player.m_21205_().getCount());
        assertEquals(1, count(player, ModItems.PAI_ITEM.get()));
        assertEquals(List.of(SoundEvents.f_12508_), level.playedSounds);

        // A single stack of a different item buys nothing, so the pai count stays at 1.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42616_));
        assertFalse(interact(player, armorer));
        assertEquals(1, count(player, ModItems.PAI_ITEM.get()));
    }

    @Test
    void leatherworkerTradesDyedLeather() {
        Level level = new Level(false);
        Player player = new Player(level);
        // Sneaking is set once and holds for every trade in this test.
        player.setShiftKeyDown(true);
        player.m_150109_().selected = 8;
        Villager leatherworker = villager(level, VillagerProfession.f_35593_, 1);

        // Trading a worn, trimmed set empties the head and feet slots and yields one of the
        // checked item.
        wearLeather(player, true);
        assertTrue(interact(player, leatherworker));
        assertTrue(player.m_6844_(EquipmentSlot.HEAD).m_41619_() && player.m_6844_(EquipmentSlot.FEET).m_41619_());
        assertEquals(1, count(player, Items.f_41959_));

        // A trimmed boot held in the main hand is traded too, leaving the hand empty.
        player.m_8061_(EquipmentSlot.MAINHAND, leather(Items.LEATHER_BOOTS, true));
        assertTrue(interact(player, leatherworker));
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(1, count(player, Items.f_42110_));

        // The untrimmed set gives 15 of another item, while the count from the first trade stays
        // at 1, so untrimmed pieces do not add to it.
        wearLeather(player, false);
        assertTrue(interact(player, leatherworker));
        assertTrue(player.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertEquals(15, count(player, Items.f_42616_));
        assertEquals(1, count(player, Items.f_41959_));
    }

    @Test
    void emeraldHelmetRestocksVillagersAboveNoviceEveryThreeMinutes() {
        Level level = new Level(false);
        Player player = at(new Player(level), 5, 0, 5);
        player.m_8061_(EquipmentSlot.HEAD, trimmed(Items.IRON_HELMET, "emerald"));
        Villager apprentice = at(villager(level, VillagerProfession.f_35586_, 2), 0, 0, 0);
        Villager novice = at(villager(level, VillagerProfession.f_35586_, 1), 1, 0, 0);
        // This villager gets its own level, which holds no player, and it must never restock.
        Villager alone = villager(new Level(false), VillagerProfession.f_35586_, 2);
        // At 4000 the apprentice restocks, and at 5000, only 1000 ticks later, it does not. At
        // 7600 it restocks again, 3600 ticks after the first, which is three minutes at 20 ticks a
        // second. Both clocks are set, so all three villagers see the same times.
        for (long time : new long[] {4000, 5000, 7600}) {
            level.setGameTime(time);
            alone.m_9236_().setGameTime(time);
            for (Villager villager : List.of(apprentice, novice, alone)) tick(villager);
        }
        assertEquals(List.of(4000L, 7600L), apprentice.restocks);
        // Only the shared level's sounds are recorded here, one per apprentice restock; the lone
        // villager's level keeps its own list.
        assertEquals(List.of(SoundEvents.f_12510_, SoundEvents.f_12510_), level.playedSounds);
        assertTrue(novice.restocks.isEmpty());
        assertTrue(alone.restocks.isEmpty());
    }
}
