/*
 * Tests what trim materials do, by posting the events the mod listens to and reading back
 * entities, levels and event fields. It covers the login message, diamond trims adding armor and
 * toughness modifiers on equipment change, quartz tripling experience, and lapis lowering nearby
 * enchanting offers. It also covers a redstone helmet's light block following a server player,
 * emerald's effect, helmet dust particles on the client, gold changing low-value drops near
 * piglins, and a full netherite set disarming an attacker. Helmet tests place the player at 0.5,
 * 64, 0.5 through wearing.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LightBlock;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

class TrimTest extends HostTest {
    /**
     * Places a new player at 0.5, 64, 0.5 in the level, so position-based handlers can find it,
     * wearing an iron helmet with the given trim.
     */
    private static Player wearing(Level level, String helmetTrim) {
        Player player = at(new Player(level), 0.5, 64, 0.5);
        player.m_8061_(EquipmentSlot.HEAD, trimmed(Items.IRON_HELMET, helmetTrim));
        return player;
    }

    @Test
    void everyLoginGetsTheWelcomeMessage() {
        ServerPlayer player = new ServerPlayer(new Level(false));
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Two logins give two messages, so the message is sent on every login, not once per
        // player.
        assertEquals(2, player.receivedMessages.size());
        assertTrue(player.receivedMessages.get(1).getString().startsWith("Hello! This is the creator of"));
    }

    /**
     * Posts the change event with the previous stack as well as the new one; the stat tests rely
     * on this event, not on the slot write alone.
     */
    private static void equip(Player player, EquipmentSlot slot, ItemStack stack) {
        ItemStack from = player.m_6844_(slot);
        player.m_8061_(slot, stack);
        post(new LivingEquipmentChangeEvent(player, slot, from, stack));
    }

    @Test
    void statTrimsAddArmorAndToughnessWhileWorn() {
        Player player = new Player(new Level(false));
        // The toughness the game gives a worn diamond chestplate, under its chestplate UUID.
        player.m_21051_(Attributes.f_22285_).m_22118_(new AttributeModifier(UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
                "Armor toughness", 2, AttributeModifier.Operation.ADDITION));
        // Diamond-trimmed leggings add 2 armor and 2 toughness: armor goes from 0 to 2 and
        // toughness from 2 to 4.
        equip(player, EquipmentSlot.LEGS, trimmed(Items.IRON_LEGGINGS, "diamond"));
        assertEquals(2, player.m_21051_(Attributes.f_22284_).getValue());
        assertEquals(4, player.m_21051_(Attributes.f_22285_).getValue());
        // The armor modifier sits under a fixed UUID, which is how a later change finds it to
        // remove.
        assertNotNull(player.m_21051_(Attributes.f_22284_).getModifier(UUID.fromString("ED430E3F-290D-4BF4-9B63-9A7426EE1123")));

        // Unequipping removes both modifiers, leaving only the toughness 2 added at the start.
        equip(player, EquipmentSlot.LEGS, ItemStack.f_41583_);
        assertEquals(0, player.m_21051_(Attributes.f_22284_).getValue());
        assertEquals(2, player.m_21051_(Attributes.f_22285_).getValue());
        // A redstone trim adds no armor.
        equip(player, EquipmentSlot.LEGS, trimmed(Items.IRON_LEGGINGS, "redstone"));
        assertEquals(0, player.m_21051_(Attributes.f_22284_).getValue());
    }

    @Test
    void quartzHelmetTriplesExperience() {
        Player player = new Player(new Level(false));
        for (String trim : new String[] {"iron", "quartz"}) {
            player.m_8061_(EquipmentSlot.HEAD, trimmed(Items.IRON_HELMET, trim));
            PlayerXpEvent.XpChange event = new PlayerXpEvent.XpChange(player, 7);
            post(event);
            // An iron trim leaves 7 experience; quartz makes it 21, 7 × 3.
            assertEquals(trim.equals("quartz") ? 21 : 7, event.getAmount());
        }
    }

    /**
     * Posts an offer for a diamond sword at 0, 64, 0 and returns the level after the handlers ran.
     */
    private static int offeredLevel(Level level, int enchantLevel) {
        EnchantmentLevelSetEvent event = new EnchantmentLevelSetEvent(level, new BlockPos(0, 64, 0), new ItemStack(Items.DIAMOND_SWORD), enchantLevel);
        post(event);
        return event.getEnchantLevel();
    }

    @Test
    void lapisHelmetLowersEnchantingLevelsNearby() {
        Level level = new Level(false);
        Player player = wearing(level, "lapis");
        // Offered to lowered: 30 to 20, 20 to 12, 10 to 5, while 15 stays 15, so not every level
        // is lowered.
        Map.of(30, 20, 20, 12, 10, 5, 15, 15).forEach((offered, lowered) -> assertEquals(lowered, offeredLevel(level, offered)));
        // At x 10.5 the wearer is out of range, and an offer of 30 stays 30.
        player.setPos(10.5, 64, 0.5);
        assertEquals(30, offeredLevel(level, 30));
    }

    /**
     * Air reads as 0; any other block is read as a light block's level property.
     */
    private static int light(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60795_() ? 0 : level.m_8055_(pos).getValue(LightBlock.f_153657_);
    }

    @Test
    void redstoneHelmetLightFollowsThePlayerOnTheServer() {
        Level level = new Level(false);
        Player player = wearing(level, "redstone");
        tick(player);
        // The light goes one block above the player's feet, level 10.
        assertEquals(10, light(level, new BlockPos(0, 65, 0)));
        // Moving three blocks removes the old light and places a new one above the new spot.
        player.setPos(3.5, 64, 0.5);
        tick(player);
        assertEquals(0, light(level, new BlockPos(0, 65, 0)));
        assertEquals(10, light(level, new BlockPos(3, 65, 0)));
        Level nether = new Level(false);
        // After changing level, the light is removed from the old level and placed in the new one.
        player.setLevel(nether);
        player.setPos(0.5, 64, 0.5);
        tick(player);
        assertEquals(0, light(level, new BlockPos(3, 65, 0)));
        assertEquals(10, light(nether, new BlockPos(0, 65, 0)));
        // Taking the helmet off removes the light on the next tick.
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick(player);
        assertEquals(0, light(nether, new BlockPos(0, 65, 0)));

        // On a client level no light block is placed.
        Level client = new Level(true);
        tick(wearing(client, "redstone"));
        assertEquals(0, light(client, new BlockPos(0, 65, 0)));
    }

    /**
     * Every particle must be dust of the given colour; any other particle type fails the cast.
     */
    private static void assertDust(List<ParticleOptions> particles, int count, Vector3f colour) {
        assertEquals(count, particles.size());
        particles.forEach(particle -> assertEquals(colour, ((DustParticleOptions) particle).color()));
    }

    @Test
    void emeraldHelmetGivesHeroOfTheVillageAndGreenDust() {
        Player player = wearing(new Level(false), "emerald");
        tick(player);
        // The server player gets the effect; the test expects 219 ticks left after the one tick.
        assertEquals(219, player.getEffect(MobEffects.f_19595_).getDuration());

        Player client = wearing(new Level(true), "emerald");
        // At tick count 40 the client player emits 4 green dust particles.
        client.f_19797_ = 40;
        tick(client);
        assertDust(client.m_9236_().particles, 4, new Vector3f(0.3f, 0.8f, 0.3f));
    }

    @Test
    void helmetTrimsShowDustEveryTwentyOrFortyTicks() {
        Map<String, Vector3f> everyTwenty = Map.of("redstone", new Vector3f(0.9f, 0.1f, 0.1f), "quartz", new Vector3f(0.9f, 0.9f, 0.9f));
        Map<String, Vector3f> everyForty = Map.of("lapis", new Vector3f(0.0f, 0.0f, 0.8f), "amethyst", new Vector3f(0.7f, 0.2f, 1.0f));
        for (Map<String, Vector3f> trims : List.of(everyTwenty, everyForty)) {
            trims.forEach((trim, colour) -> {
                Player player = wearing(new Level(true), trim);
                // Each trim is ticked at 20 and then at 40. Every-twenty trims emit 4 each time, 8
                // in all, while every-forty trims emit only at 40, giving 4.
                player.f_19797_ = 20;
                tick(player);
                player.f_19797_ = 40;
                tick(player);
                assertDust(player.m_9236_().particles, trims == everyTwenty ? 8 : 4, colour);
            });
        }
    }

    @Test
    void goldHelmetImprovesLowValueDropsNearPiglins() {
        Level level = new Level(false);
        wearing(level, "gold");
        // With no piglin near, the low-value drop keeps its item.
        ItemEntity lonely = at(new ItemEntity(level, 0.5, 64, 0.5, new ItemStack(Items.f_41832_)), 0.5, 64, 0.5);
        post(new EntityJoinLevelEvent(lonely));
        assertEquals(Items.f_41832_, lonely.m_32055_().m_41720_());

        // A piglin 3 blocks from the drops makes the gravel stack become one of four items, while
        // the diamond is left unchanged.
        at(new Piglin(level), 4, 64, 0);
        ItemEntity gravel = at(new ItemEntity(level, 1, 64, 0, new ItemStack(Items.f_41832_)), 1, 64, 0);
        ItemEntity diamond = at(new ItemEntity(level, 1, 64, 0, new ItemStack(Items.f_42415_)), 1, 64, 0);
        post(new EntityJoinLevelEvent(gravel));
        post(new EntityJoinLevelEvent(diamond));
        assertTrue(Set.of(Items.f_42454_, Items.f_42737_, Items.f_41999_, Items.f_42584_).contains(gravel.m_32055_().m_41720_()));
        assertEquals(Items.f_42415_, diamond.m_32055_().m_41720_());
    }

    @Test
    void fullNetheriteTrimmedSetDisarmsTheAttacker() {
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level);
        // Helmet, chestplate and leggings alone are not a full set, so the hit leaves the sword in
        // hand.
        player.m_8061_(EquipmentSlot.HEAD, trimmed(Items.IRON_HELMET, "netherite"));
        player.m_8061_(EquipmentSlot.CHEST, trimmed(Items.IRON_CHESTPLATE, "netherite"));
        player.m_8061_(EquipmentSlot.LEGS, trimmed(Items.IRON_LEGGINGS, "netherite"));
        Piglin attacker = at(new Piglin(level), 1, 64, 0);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        attacker.m_8061_(EquipmentSlot.MAINHAND, sword);

        post(new LivingHurtEvent(player, new DamageSource(attacker)));
        assertSame(sword, attacker.m_21205_());

        // With boots added, the hit empties the attacker's hand and drops the same sword stack as
        // an item entity inside the attacker's box, plays one sound and sends the player one
        // message.
        player.m_8061_(EquipmentSlot.FEET, trimmed(Items.IRON_BOOTS, "netherite"));
        post(new LivingHurtEvent(player, new DamageSource(attacker)));
        assertTrue(attacker.m_21205_().m_41619_());
        assertSame(sword, level.m_45976_(ItemEntity.class, attacker.m_20191_()).get(0).m_32055_());
        assertEquals(List.of(SoundEvents.f_12018_), level.playedSounds);
        assertEquals(1, player.receivedMessages.size());
    }
}
